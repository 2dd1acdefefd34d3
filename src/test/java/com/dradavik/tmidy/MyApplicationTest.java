/*
 * Checks how the application handles location fixes. With both location permissions granted and a
 * map placed in GlobeObjectData, it starts the location client, feeds two network fixes through
 * the shadow LocationManager, and stops the client. The stored location data and the map's
 * location data must follow the latest fix, while the map's centre stays where the first fix put
 * it.
 */
package com.dradavik.tmidy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.dradavik.tmidy.constants.GlobeObjectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void fixesFeedTheLocationAndTheMapCentresOnTheFirstOnly() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		BaiduMap map = new MapView(app).getMap();
		GlobeObjectData.getInstance().baiduMap = map;
		app.locationClient(true);

		locations.simulateLocation(fix(43.8256, 87.6168, 1));
		// Idling runs whatever the fix posted to the main thread before the next fix arrives.
		shadowOf(Looper.getMainLooper()).idle();
		locations.simulateLocation(fix(43.8300, 87.6200, 7));
		shadowOf(Looper.getMainLooper()).idle();
		app.locationClient(false);
		// The map is cleared so that no other test finds it in the shared singleton.
		GlobeObjectData.getInstance().baiduMap = null;

		assertEquals(43.8300, GlobeObjectData.getInstance().locationData.latitude, 1e-9);
		assertEquals(87.6200, map.getLocationData().longitude, 1e-9);
		assertEquals(43.8256, map.getMapStatus().target.latitude, 1e-9);
	}

	/**
	 * Both timestamps of the fix come from the given second: second 7 gives 7000 ms and
	 * 7,000,000,000 ns, so the second fix is later than the first.
	 */
	private static Location fix(double latitude, double longitude, long second) {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(second * 1000);
		location.setElapsedRealtimeNanos(second * 1000000000L);
		return location;
	}
}
