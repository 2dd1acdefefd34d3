// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the map shows the user's location.
package com.baidu.mapapi.map;

public class MyLocationConfiguration
{
	public enum LocationMode
	{
		NORMAL, FOLLOWING, COMPASS
	}

	public final LocationMode locationMode;
	public final boolean enableDirection;
	public final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker)
	{
		this.locationMode = locationMode;
		this.enableDirection = enableDirection;
		this.customMarker = customMarker;
	}
}
