/*
 * Dialog button listener that dismisses its dialog, then exits the process if the manager's update
 * is forced, or else calls startDownload(true) on the manager.
 */
package com.google.framework.util;

import android.content.DialogInterface;

/**
 * 
 * 退出或重试下载
 * 
 * @className ExitOrRetryListener
 */
final class ExitOrRetryListener implements DialogInterface.OnClickListener {
	private MyUpdateManager updateManager;

	ExitOrRetryListener(final MyUpdateManager myUpdateManager) {
		updateManager = myUpdateManager;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		if (updateManager.forced) {
			System.exit(0);
		} else {
			updateManager.startDownload(true);
		}
	}
}
