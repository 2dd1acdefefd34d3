/*
 * Checks that a boot-completed broadcast makes the app start ServiceSystem. After the main looper
 * delivers the broadcast, the test resolves the next started-service intent through the package
 * manager and compares the resolved class name.
 */
package com.dradavik.tmidy.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceReceiveTest {

	@Test
	public void bootBroadcastStartsTheSystemService() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(app).getNextStartedService();
		ResolveInfo service = app.getPackageManager().resolveService(started, 0);
		assertEquals(ServiceSystem.class.getName(), service.serviceInfo.name);
	}
}
