// Stand-in for the Baidu map SDK's MarkerOptions: a marker's position, icon and z-index.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Each setter stores its value and returns this, so calls chain.
 */
public class MarkerOptions extends OverlayOptions
{
	private LatLng position = null;
	private BitmapDescriptor icon = null;
	private int zIndex = 0;

	public MarkerOptions position(LatLng position)
	{
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon)
	{
		this.icon = icon;
		return this;
	}

	public MarkerOptions zIndex(int zIndex)
	{
		this.zIndex = zIndex;
		return this;
	}

	public LatLng getPosition()
	{
		return position;
	}

	public BitmapDescriptor getIcon()
	{
		return icon;
	}

	public int getZIndex()
	{
		return zIndex;
	}
}
