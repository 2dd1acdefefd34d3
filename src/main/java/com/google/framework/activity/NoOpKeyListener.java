/*
 * Dialog key listener that returns false for every key, so the dialog's own key handling, such as
 * back, still runs.
 */
package com.google.framework.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class NoOpKeyListener implements DialogInterface.OnKeyListener {
	NoOpKeyListener(ActivityBase activity) {
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}
}
