// Stand-in for the Baidu map SDK's MapView: a plain View (no map tiles) that owns one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View
{
	private final BaiduMap baiduMap = new BaiduMap();

	public MapView(Context context)
	{
		super(context);
	}

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public BaiduMap getMap()
	{
		return baiduMap;
	}

	/** The stand-in has no rendering to pause, resume or free. */
	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onDestroy()
	{
	}
}
