// Stand-in for the Baidu map SDK's BaiduMap: no map is drawn; it keeps the location layer state,
// the location data, the centre and the overlays it is given, which the getters show.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap
{
	private boolean myLocationEnabled = false;
	private MyLocationConfiguration locationConfiguration = null;
	private MyLocationData locationData = null;
	private MapStatus mapStatus = new MapStatus(null);
	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();

	BaiduMap()
	{
	}

	public void setMyLocationEnabled(boolean enabled)
	{
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled()
	{
		return myLocationEnabled;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration)
	{
		locationConfiguration = configuration;
	}

	public MyLocationConfiguration getLocationConfigeration()
	{
		return locationConfiguration;
	}

	public void setMyLocationData(MyLocationData data)
	{
		locationData = data;
	}

	public MyLocationData getLocationData()
	{
		return locationData;
	}

	public void animateMapStatus(MapStatusUpdate update)
	{
		mapStatus = new MapStatus(update.target);
	}

	public MapStatus getMapStatus()
	{
		return mapStatus;
	}

	public void addOverlay(OverlayOptions options)
	{
		overlays.add(options);
	}

	public List<OverlayOptions> getOverlays()
	{
		return Collections.unmodifiableList(overlays);
	}
}
