/*
 * Tests the gallery path of ActivityCapture. Gallery is registered under the authority
 * gallery.example, and each test sets its static fields to choose what a query returns. pick
 * clicks the more button, answers the chooser with a content URI and waits until the progress
 * dialog closes. The first test draws a real QR PNG in native graphics mode and expects the
 * decoded text and bitmap back. The second expects three kinds of bad pick to show the failure
 * text and keep the screen open.
 */
package com.google.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.dradavik.tmidy.res.R;
import com.google.framework.constants.GlobeObject;
import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemTools;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCaptureTest {

	/** The gallery: answers the picked image's path under column, as MediaStore does (no column: no cursor). */
	public static class Gallery extends ContentProvider {
		/**
		 * These fields are static because Robolectric, not the test, creates the provider
		 * instance. Each test assigns them before it calls pick.
		 */
		static String path;
		static String column;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A null column makes the query return no cursor, the case of a gallery with no
			// answer.
			if (column == null) {
				return null;
			}
			MatrixCursor cursor = new MatrixCursor(new String[] { column });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return "image/png"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void decodesAQrCodeChosenFromTheGallery() throws Exception {
		// A 150 ms media info for any source is registered with the shadow player before the
		// screen is built.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ActivityController<ActivityCapture> controller = Robolectric.buildActivity(ActivityCapture.class).setup();
		ActivityCapture capture = controller.get();
		String text = "取票码 TM20150101 http://service.example/files/tdc.png";
		Bitmap qr = MySystemTools.createQRImage(capture, text, 400, 400, R.color.color_black, R.color.color_white);
		File file = new File(capture.getCacheDir(), "qr.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			qr.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The provider must be registered before pick, because the content URI it receives uses
		// this authority.
		Robolectric.buildContentProvider(Gallery.class).create("gallery.example");
		Gallery.path = file.getPath();
		Gallery.column = MediaStore.Images.Media.DATA;

		pick(capture);
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		Intent result = shadowOf(capture).getResultIntent();
		assertEquals(text, result.getStringExtra(ActivityCapture.CAPTURE_RESULT));
		// The returned bitmap is expected to be 200 pixels wide, half of the 400 pixels the QR
		// image was drawn at.
		assertEquals(200, ((Bitmap) result.getParcelableExtra(ActivityCapture.CAPTURE_BITMAP)).getWidth());
		controller.pause().stop().destroy();
	}

	@Test
	public void aPickThatGivesNoImageShowsTheFailure() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ActivityController<ActivityCapture> controller = Robolectric.buildActivity(ActivityCapture.class).setup();
		ActivityCapture capture = controller.get();
		File file = new File(capture.getCacheDir(), "note.txt");
		Files.write(file.toPath(), "no image".getBytes());
		Robolectric.buildContentProvider(Gallery.class).create("gallery.example");
		Gallery.path = file.getPath();
		// a file that is no image, a gallery without the file path column, a gallery with no answer
		for (String column : new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, null }) {
			// All three passes reuse one screen, so the asserts also show that a failed pick
			// leaves it ready for the next one.
			Gallery.column = column;
			pick(capture);
			// A failed decode must close the progress dialog, put the failure text in the
			// GlobeObject popup and leave the screen unfinished, with no result.
			assertFalse(capture.progressDialog.isShowing());
			assertEquals(capture.getString(ResourceMap.info_capture_decoding_failed()), ((TextView) GlobeObject.getInstance()
					.popupWindow.getContentView().findViewById(ResourceMap.txtSystemInfo())).getText().toString());
			assertFalse(capture.isFinishing());
		}
		controller.pause().stop().destroy();
	}

	/** Picks content://gallery.example/images/1 and waits for the decoding to end. */
	private static void pick(ActivityCapture capture) throws Exception {
		capture.findViewById(ResourceMap.btnQRCodeMore()).performClick();
		// The more button is expected to start a chooser for a result. That request is answered
		// with RESULT_OK and an intent whose data is the gallery URI.
		ShadowActivity.IntentForResult chooser = shadowOf(capture).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		shadowOf(capture).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery.example/images/1")));
		// Waits up to 200 rounds of 50 ms while the progress dialog shows, draining the main
		// looper so the decode result reaches the screen. On time-out the loop ends silently and
		// the callers' asserts report it.
		for (int i = 0; i < 200 && capture.progressDialog.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
