/*
 * Dialog key listener that returns false for every key, so it consumes none and the dialog's
 * default key handling still applies.
 */
package com.google.framework.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 
 * 后退键监听，不实现动作
 * 
 * @className IgnoreKeyListener
 */
final class IgnoreKeyListener implements DialogInterface.OnKeyListener {
	IgnoreKeyListener(final MyUpdateManager myUpdateManager) {
	}

	@Override
	public final boolean onKey(final DialogInterface dialog, final int keyCode,
			       final KeyEvent event) {
		return false;
	}
}
