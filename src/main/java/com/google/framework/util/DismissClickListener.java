/*
 * Dialog button listener that only dismisses its dialog; the MyUpdateManager passed in is not
 * kept.
 */
package com.google.framework.util;

import android.content.DialogInterface;

/**
 * 
 * 关闭对话框
 * 
 * @className DismissClickListener
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(final MyUpdateManager myUpdateManager) {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
