package com.google.framework.activity;

import static org.junit.Assert.assertEquals;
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

import com.dradavik.tmidy.res.R;
import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemTools;

import java.io.File;
import java.io.FileOutputStream;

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

	/** The gallery: answers the file path of the picked image, as MediaStore does. */
	public static class Gallery extends ContentProvider {
		static String path;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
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
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ActivityController<ActivityCapture> controller = Robolectric.buildActivity(ActivityCapture.class).setup();
		ActivityCapture capture = controller.get();
		String text = "取票码 TM20150101 http://service.example/files/tdc.png";
		Bitmap qr = MySystemTools.createQRImage(capture, text, 400, 400, R.color.color_black, R.color.color_white);
		File file = new File(capture.getCacheDir(), "qr.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			qr.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Robolectric.buildContentProvider(Gallery.class).create("gallery.example");
		Gallery.path = file.getPath();

		capture.findViewById(ResourceMap.btnQRCodeMore()).performClick();
		ShadowActivity.IntentForResult chooser = shadowOf(capture).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		shadowOf(capture).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery.example/images/1")));
		for (int i = 0; i < 200 && !capture.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		Intent result = shadowOf(capture).getResultIntent();
		assertEquals(text, result.getStringExtra(ActivityCapture.CAPTURE_RESULT));
		assertEquals(200, ((Bitmap) result.getParcelableExtra(ActivityCapture.CAPTURE_BITMAP)).getWidth());
		controller.pause().stop().destroy();
	}
}
