/*
 * Dialog button listener that closes the dialog and then asks MySystemTools to uninstall the
 * package named by GlobeObject.APP_OLD_PACKAGE_NAME, using the stored activity as its context.
 */
package com.google.framework.activity;

import android.content.DialogInterface;

import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MySystemTools;

final class UninstallApkClickListener implements DialogInterface.OnClickListener {
	private ActivityBase activity;
	
	UninstallApkClickListener(ActivityBase activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MySystemTools.unInstallAPK(GlobeObject.APP_OLD_PACKAGE_NAME, this.activity);
	}
}
