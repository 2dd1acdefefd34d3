// Stand-in for the Baidu map SDK's GeoCoder: only its type is used (a field never set).
package com.baidu.mapapi.search.geocode;

public class GeoCoder
{
	private GeoCoder()
	{
	}
}
