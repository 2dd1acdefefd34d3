/*
 * Handles download messages for a MyUpdateManager: code 1 refreshes the progress bar from
 * owner.progress, code 2 starts the installer for owner.apkPath.
 */
package com.google.framework.util;

import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {
	private MyUpdateManager owner = null;
	UpdateHandler(MyUpdateManager owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 正在下载
		case 1:
			// 设置进度条
			owner.progressBar.setProgress(owner.progress);
			break;
		// 下载完毕
		case 2:
			MySystemTools.installAPK(owner.apkPath, owner.context);
			// The process exits as soon as the install intent is started.
			System.exit(0);
			break;
		default:
			break;
		}
	}
}
