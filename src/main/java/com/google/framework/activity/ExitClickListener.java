/*
 * Dialog button listener that closes the dialog and then ends the whole process with
 * System.exit(0).
 */
package com.google.framework.activity;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	ExitClickListener(ActivityBase activity) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		System.exit(0);
	}
}
