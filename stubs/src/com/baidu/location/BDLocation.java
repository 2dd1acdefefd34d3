// Stand-in for the Baidu location SDK's BDLocation: one fix, taken from an Android Location as it
// is (degrees, radius = accuracy in metres).
package com.baidu.location;

import android.location.Location;

public class BDLocation
{
	private final double latitude;
	private final double longitude;
	private final float radius;

	BDLocation(Location location)
	{
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		radius = location.getAccuracy();
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public float getRadius()
	{
		return radius;
	}
}
