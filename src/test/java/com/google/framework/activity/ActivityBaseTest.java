/*
 * Exercises the ActivityBase message bus. Screen forwards each message to the base handler, and
 * send posts a what/info pair to ActivityBase.myHandler and drains the main looper. The test then
 * reads the popup, error and wait windows kept on the GlobeObject singleton. The last part runs a
 * real HttpDataThread against a refused local port and waits for the network error dialog. It then
 * checks that retry resends the request and that the positive button opens the wireless settings.
 */
package com.google.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.TextView;

import com.google.framework.constants.GlobeObject;
import com.google.framework.http.HttpDataThread;
import com.google.framework.res.ResourceMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityBaseTest {

	/** A screen as the app's screens are: it hands the bus messages to ActivityBase. */
	public static class Screen extends ActivityBase {
		@Override
		public void myHandleMessage(Message msg) {
			super.myHandleMessage(msg, this, contentContent);
		}
	}

	@Test
	public void popupsAndNetworkErrorDialog() throws Exception {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		GlobeObject globe = GlobeObject.getInstance();

		send(1, "已收藏");
		assertEquals("已收藏", text(globe.popupWindow.getContentView(), ResourceMap.txtSystemInfo()));
		globe.popupWindow.getContentView().performClick();
		// A click on the popup's content view closes it and sets the GlobeObject field to null.
		assertNull(globe.popupWindow);
		send(2, "座位已被锁定");
		assertTrue(globe.errorWindow.isShowing());
		assertEquals("座位已被锁定", text(globe.errorWindow.getContentView(), ResourceMap.txtErrorInfo()));
		send(3, "正在加载…");
		assertTrue(globe.waitWindow.isShowing());
		send(4, null);
		// what 4 carries no text and is expected to close the wait window opened by what 3.
		assertNull(globe.waitWindow);

		// 5: a request whose connection is refused
		HttpDataThread request = new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, "http://127.0.0.1:1/", 0x10101003, "{}", "正在加载…", true, null);
		request.start();
		request.join();
		AlertDialog dialog = waitForDialog();
		assertEquals(screen.getString(ResourceMap.system_internet_exception()),
				shadowOf(dialog).getMessage().toString());
		// Retry sends the request again: the dialog closes and comes back with the new failure
		long firstSent = globe.getRequestTimeMillis();
		// The 5 ms sleep makes the resent request's time stamp strictly later than the first one.
		Thread.sleep(5);
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// The same dialog object is expected to be shown again, so identity is compared rather
		// than equality.
		assertTrue(waitForDialog() == dialog);
		assertTrue(globe.getRequestTimeMillis() > firstSent);
		// Set network opens the wireless settings
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
	}

	private static void send(int what, String info) {
		Message.obtain(ActivityBase.myHandler, what, info).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(android.view.View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Polls the latest alert dialog for up to 200 rounds of 50 ms, about 10 seconds, and drains
	 * the main looper each round. This is needed because the failure reaches the screen from the
	 * request thread.
	 */
	private static AlertDialog waitForDialog() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				return dialog;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no network error dialog");
	}
}
