/*
 * Tests MyUpdateManager's update flow and MySystemTools' version comparison. The first test builds
 * the manager from a parsed AutoUpdateReturn and accepts the dialog. It lets the download run
 * until the process tries to exit, and a security manager turns that exit into an exception. After
 * that it checks the file against the copy under stubs/server, the progress bar and the install
 * intent.
 */
package com.google.framework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dradavik.tmidy.model.AutoUpdateReturn;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyUpdateManagerTest {

	@Test
	public void downloadsTheNewVersionAndInstallsIt() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		AutoUpdateReturn update = new Gson().fromJson("{\"code\":4,\"versionno\":\"1.1.0\",\"forceupgrade\":0,"
				+ "\"url\":\"http://service.example/files/tmidy-1.1.0.apk\"}", AutoUpdateReturn.class);
		MyUpdateManager manager = new MyUpdateManager(screen, update.getForceupgrade() == 1, update.getUrl(), update.getVersionno());
		manager.showUpdateFunction();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// forceupgrade 0 is expected to leave the negative button visible, so the update can be
		// declined.
		assertEquals(View.VISIBLE, ask.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

		// download, progress, then install and end the process (the host refuses the exit)
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Allows up to 600 rounds of 50 ms, about 30 seconds. Running out of rounds without an
			// exit fails the test.
			for (int i = 0; i < 600; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			fail("no exit after the install");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The dialog is still showing because the exit was refused before anything closed it.
		assertTrue(manager.downloadDialog.isShowing());
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/tmidy-1.1.0.apk").toPath()),
				Files.readAllBytes(new File(manager.apkPath).toPath()));
		assertTrue(manager.progressBar.getProgress() > 0);
		Intent install = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("/demo_cache/update/demo_client_android_v1.1.0.apk"));
	}

	@Test
	public void anOlderServerVersionAsksForNoUpdate() {
		// The second version must be strictly higher to count as new. The last assert expects the
		// parts to compare as numbers, so 1.10 is newer than 1.2.0 even though it has fewer parts.
		assertFalse(MySystemTools.isNewVersion("2.0.0", "1.5.0"));
		assertFalse(MySystemTools.isNewVersion("1.2.0", "1.1.9"));
		assertTrue(MySystemTools.isNewVersion("1.2.0", "1.10"));
	}
}
