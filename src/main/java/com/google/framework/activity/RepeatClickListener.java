/*
 * Dialog button listener that closes the dialog and then calls requestRepeat on the shared
 * GlobeObject instance.
 */
package com.google.framework.activity;

import android.content.DialogInterface;

import com.google.framework.constants.GlobeObject;

final class RepeatClickListener implements DialogInterface.OnClickListener {
	RepeatClickListener(ActivityBase activity) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		GlobeObject.getInstance().requestRepeat();
	}
}
