/*
 * Checks the welcome screen's start-up. After window focus its countdown reads 3, and the update
 * dialog from the version check appears. Once cancelled, the countdown runs on until the main
 * screen is started. await polls a supplier for up to 500 rounds, each giving the main looper 20
 * ms and sleeping 20 ms of real time.
 */
package com.dradavik.tmidy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dradavik.tmidy.res.R;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMovieWelcomeTest {

	@Test
	public void offersTheServersUpdateOnceCountsDownAndOpensTheMainScreen() {
		ActivityController<ActivityMovieWelcome> controller = Robolectric.buildActivity(ActivityMovieWelcome.class).setup();
		ActivityMovieWelcome welcome = controller.get();
		// The countdown is read only after focus has been delivered.
		controller.windowFocusChanged(true);
		TextView txtTime = (TextView) welcome.findViewById(R.id.txtTime);
		assertEquals("3", txtTime.getText().toString());

		// 本地服务器的最新版本比应用新: 更新对话框出现一次, 取消后继续倒计时
		AlertDialog update = await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The main screen is started only when the countdown ends, which can take many rounds of
		// looper time.
		Intent next = await(() -> shadowOf(welcome).getNextStartedActivity());
		assertEquals(ActivityMovie.class.getName(), next.getComponent().getClassName());
		// Exactly one shown dialog proves the update was not offered again while counting down.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// The text has moved off 3, so the countdown ticked before the switch.
		assertNotEquals("3", txtTime.getText().toString());
	}

	private static <T> T await(Supplier<T> condition) {
		for (int i = 0; i < 500; i++) {
			T value = condition.get();
			if (value != null) {
				return value;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no reply");
	}
}
