/*
 * Confirm button of the update dialog: it closes the dialog first, then asks the update manager to
 * start the download.
 */
package com.google.framework.util;

import android.content.DialogInterface;

/**
 * 
 * 开始下载监听
 * 
 * @className StartDownloadListener
 */
final class StartDownloadListener implements DialogInterface.OnClickListener {
	private MyUpdateManager updateManager;

	StartDownloadListener(final MyUpdateManager myUpdateManager) {
		updateManager = myUpdateManager;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		updateManager.startDownload();
	}
}
