/*
 * Cancel button of the download dialog: it closes the dialog, then sets the cancel flag on the
 * update manager through the static markCancelled call.
 */
package com.google.framework.util;

import android.content.DialogInterface;

/**
 * 
 * 取消下载:关闭进度框,下载线程读完当前一块后停止
 * 
 * @className CancelDownloadListener
 */
final class CancelDownloadListener implements DialogInterface.OnClickListener {
	private MyUpdateManager updateManager;

	CancelDownloadListener(final MyUpdateManager myUpdateManager) {
		updateManager = myUpdateManager;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		MyUpdateManager.markCancelled(updateManager, true);
	}
}
