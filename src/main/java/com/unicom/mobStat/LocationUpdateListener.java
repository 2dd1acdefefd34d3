/*
 * Receives location fixes for the statistics module and stores the first one on the current
 * session's row, keyed by StatService.sessionStartTime. It then unregisters itself, so later fixes
 * are ignored.
 */
package com.unicom.mobStat;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.unicom.mobAd.db.StatDbHelper;

/**
 * 取得一次位置后写入当前会话，然后停止定位
 */
class LocationUpdateListener implements LocationListener {

	private final Context context;

	LocationUpdateListener(Context context) {
		this.context = context;
	}

	@Override
	public void onLocationChanged(Location location) {
		// A helper is opened and closed for each fix, so no database handle outlives this
		// callback.
		StatDbHelper sqlHelper = new StatDbHelper(context);
		sqlHelper.updateLocation(StatService.sessionStartTime, location.getLatitude(), location.getLongitude());
		sqlHelper.closeDb();
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
	}

	// Android 10 及以下这三个方法没有默认实现
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
