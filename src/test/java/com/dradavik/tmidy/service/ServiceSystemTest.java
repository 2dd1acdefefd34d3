/*
 * Drives ServiceSystem through Robolectric's service controller in two tests. One checks that a
 * start posts a notification whose content intent opens the welcome screen. The other checks that
 * several starts in a row leave a single ticking task. Each test destroys the service in a finally
 * block, so it is torn down even when an assertion fails.
 */
package com.dradavik.tmidy.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServiceSystemTest {

	@Test
	public void startPostsTheNotificationThatOpensTheWelcomeScreen() {
		ServiceController<ServiceSystem> controller = Robolectric.buildService(ServiceSystem.class).create().startCommand(0, 1);
		try {
			NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
			// The notification is looked up by the service's own NOTIFICATION_ID. The component
			// class name in the saved pending intent identifies the screen it opens.
			Notification notification = shadowOf(manager).getNotification(ServiceSystem.NOTIFICATION_ID);
			assertEquals("com.dradavik.tmidy.activity.ActivityMovieWelcome",
					shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		} finally {
			controller.destroy();
		}
	}

	@Test
	public void repeatedStartsKeepOneTickingTask() throws Exception {
		ServiceController<ServiceSystem> controller = Robolectric.buildService(ServiceSystem.class).create()
				.startCommand(0, 1).startCommand(0, 2).startCommand(0, 3);
		try {
			// After three starts and a 300 ms wait, the test expects the field intervalSecond to
			// be 1. The field is read by reflection with setAccessible.
			Thread.sleep(300);
			Field ticks = ServiceSystem.class.getDeclaredField("intervalSecond");
			ticks.setAccessible(true);
			assertEquals(1L, ticks.get(controller.get()));
		} finally {
			controller.destroy();
		}
	}
}
