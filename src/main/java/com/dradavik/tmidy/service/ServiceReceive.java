/*
 * Restarts the app's background service whenever one of six system broadcasts arrives: boot
 * completion, Wi-Fi state change, connectivity change, user present, ringer mode change or battery
 * change. Each branch builds the same intent and calls startService, and any other action falls
 * through and does nothing.
 */
package com.dradavik.tmidy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class ServiceReceive extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String strIntentAction = intent.getAction();
        // Each branch names the service by the action ServiceSystem.SERVICE_SYSTEM_NAME, so a
        // repeated broadcast only delivers another start command to a service that is already
        // running.
        if (strIntentAction.equals(Intent.ACTION_BOOT_COMPLETED)) {
            Intent i = new Intent(ServiceSystem.SERVICE_SYSTEM_NAME);
            // Limiting the intent to this package makes it explicit enough for startService, which
            // rejects purely implicit service intents on Android 5.0 and later.
            i.setPackage(context.getPackageName());
            context.startService(i);
        } else if (strIntentAction.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            Intent i = new Intent(ServiceSystem.SERVICE_SYSTEM_NAME);
            i.setPackage(context.getPackageName());
            context.startService(i);
        } else if (strIntentAction.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Intent i = new Intent(ServiceSystem.SERVICE_SYSTEM_NAME);
            i.setPackage(context.getPackageName());
            context.startService(i);
        } else if (strIntentAction.equals(Intent.ACTION_USER_PRESENT)) {
            Intent i = new Intent(ServiceSystem.SERVICE_SYSTEM_NAME);
            i.setPackage(context.getPackageName());
            context.startService(i);
        } else if (strIntentAction.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
            Intent i = new Intent(ServiceSystem.SERVICE_SYSTEM_NAME);
            i.setPackage(context.getPackageName());
            context.startService(i);
        } else if (strIntentAction.equals(Intent.ACTION_BATTERY_CHANGED)) {
            Intent i = new Intent(ServiceSystem.SERVICE_SYSTEM_NAME);
            i.setPackage(context.getPackageName());
            context.startService(i);
        }
    }

}
