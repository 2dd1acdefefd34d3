package com.google.framework.util;

import android.content.DialogInterface;

/**
 * 
 * 重试下载监听
 * 
 * @className RetryDownloadListener
 */
final class RetryDownloadListener implements DialogInterface.OnClickListener {
	private MyUpdateManager updateManager;

	RetryDownloadListener(final MyUpdateManager myUpdateManager) {
		updateManager = myUpdateManager;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		updateManager.startDownload();
	}
}
