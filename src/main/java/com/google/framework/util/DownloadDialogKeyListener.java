/*
 * Key listener that consumes no key: returning false leaves every key, Back included, to the
 * dialog's own handling, and the manager argument is not kept.
 */
package com.google.framework.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 
 * 后退键监听，不实现动作
 * 
 * @className DownloadDialogKeyListener
 */
final class DownloadDialogKeyListener implements DialogInterface.OnKeyListener {
	DownloadDialogKeyListener(final MyUpdateManager myUpdateManager) {
	}

	@Override
	public final boolean onKey(final DialogInterface dialog, final int keyCode,
			       final KeyEvent event) {
		return false;
	}
}
