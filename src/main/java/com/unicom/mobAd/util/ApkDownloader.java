/*
 * Downloads an APK on a background thread into the app's external Downloads directory, then opens
 * the system installer for it on the main thread. The single shared instance holds no state of its
 * own. A failed download is only logged, and no installer is shown.
 */
package com.unicom.mobAd.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载广告里的 APK，下载完成后打开安装界面
 */
public class ApkDownloader {

	private static ApkDownloader instance;

	public static synchronized ApkDownloader getInstance() {
		if (instance == null) {
			instance = new ApkDownloader();
		}
		return instance;
	}

	public void download(final Context context, final String apkUrl) {
		// The handler is bound to the main looper whatever thread calls download, so install
		// always runs on the UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					final File file = save(context, apkUrl);
					handler.post(new Runnable() {
						@Override
						public void run() {
							install(context, file);
						}
					});
				} catch (IOException e) {
					Log.e("ApkDownloader", "download failed: " + apkUrl, e);
				}
			}
		}.start();
	}

	private static File save(Context context, String apkUrl) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
		// The file is named after the URL's last path segment; for example, .../app-release.apk
		// gives app-release.apk. An existing file with that name is overwritten.
		String name = Uri.parse(apkUrl).getLastPathSegment();
		File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(file);
		byte[] buf = new byte[8192];
		int n;
		// The copy runs in 8 KB chunks until read returns -1 at the end of the stream.
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		out.close();
		in.close();
		conn.disconnect();
		return file;
	}

	private static void install(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK is needed because the context passed in may be an Application rather than an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
