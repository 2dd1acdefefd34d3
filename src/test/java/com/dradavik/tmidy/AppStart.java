/*
 * Walks through at most SCREENS screens, starting from the launch intent and then following each
 * intent the previous screen started. Each screen gets up to SECONDS_ON_SCREEN to start another
 * before it is reported. The walk ends early if the app has no launch intent or a screen starts
 * nothing in time.
 */
package com.dradavik.tmidy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of README's start command (mvn -Pstart test): launches the manifest's launcher
 * activity under Robolectric as Android would (Application first), gives it window focus, follows
 * each screen it starts, prints what every screen shows and writes a PNG of it under target/.
 * It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private static final int SCREENS = 3;
	private static final long SECONDS_ON_SCREEN = 5;

	@Test
	public void start() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// This is null when the manifest declares no launcher activity, and then the loop never
		// runs.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		for (int screen = 1; screen <= SCREENS && intent != null; screen++) {
			// asSubclass throws ClassCastException if the started component is not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup drives the activity through create, start and resume, as a real launch would.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			Activity activity = controller.get();
			controller.windowFocusChanged(true);
			// The deadline is in wall-clock milliseconds: 5 * 1000 = 5000 ms from now.
			long end = System.currentTimeMillis() + SECONDS_ON_SCREEN * 1000;
			Intent next = null;
			while (next == null && System.currentTimeMillis() < end) {
				// Each round runs whatever was posted to the main thread, then takes and consumes
				// the next started intent. The sleep gives the app's background threads time to
				// progress between rounds.
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(activity).getNextStartedActivity();
				Thread.sleep(50);
			}
			report(screen, activity);
			intent = next;
		}
	}

	private static void report(int screen, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("screen " + screen + ": " + activity.getClass().getName());
		printTexts(root, "  ");
		int width = 480, height = 800;
		// The view is measured and laid out at exactly 480 by 800, so the picture has a known size
		// even if the window never laid it out.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; FileOutputStream throws
		// FileNotFoundException if target/ does not exist.
		String file = "target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  picture: " + file);
	}

	private static void printTexts(View view, String indent) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		// Children print at the same indent as their parent, so the output is one flat list.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
