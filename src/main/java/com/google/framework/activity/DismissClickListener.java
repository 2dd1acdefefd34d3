/*
 * Dialog button listener that only closes the dialog; the activity argument is not kept.
 */
package com.google.framework.activity;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(ActivityBase activity) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
