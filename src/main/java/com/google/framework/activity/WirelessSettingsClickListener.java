package com.google.framework.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Dialog button listener that opens the system wireless settings screen from the given context,
 * and leaves the dialog open.
 */
final class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
	
	private final Context context;
	
	WirelessSettingsClickListener(ActivityBase activity, Context context) {
		this.context = context;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// NEW_TASK lets the start work even when the context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
