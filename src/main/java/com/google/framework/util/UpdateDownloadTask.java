/*
 * Downloads the file at the manager's downloadUrl to apkPath, creating saveDirectory first if
 * needed, and reports through the manager's handler. After every read it stores a percentage in
 * progress and sends message 1. When a read returns no bytes, it sends message 2 and stops.
 * Setting cancelled on the manager ends the loop after the current chunk is written, and malformed
 * URLs or I/O errors are printed and end the task.
 */
package com.google.framework.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 自动更新下载apk
 * 
 * @className UpdateDownloadTask
 */
final class UpdateDownloadTask implements Runnable {
	private MyUpdateManager updateManager;

	UpdateDownloadTask(final MyUpdateManager myUpdateManager) {
		updateManager = myUpdateManager;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(updateManager.downloadUrl);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();

			File directory = new File(updateManager.saveDirectory);
			if (!directory.exists()) {
				directory.mkdirs();
			}
			File apkFile = new File(updateManager.apkPath);
			FileOutputStream fos = new FileOutputStream(apkFile);

			int count = 0;
			byte[] buffer = new byte[1024];
			while (true) {
				int numread = is.read(buffer);
				count += numread;
				// Float division keeps the fraction, so 512 of 2048 bytes gives 25.
				updateManager.progress = (int) (((float) count / length) * 100);
				updateManager.handler.sendEmptyMessage(1);
				if (numread <= 0) {
					updateManager.handler.sendEmptyMessage(2);
					break;
				}
				fos.write(buffer, 0, numread);
				if (updateManager.cancelled) {
					break;
				}
			}
			is.close();
			fos.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
