// Stand-in for the Baidu location SDK's LocationClientOption: GPS on or off and the update span in
// milliseconds; the coordinate type is not applied (fixes stay as Android gives them).
package com.baidu.location;

public class LocationClientOption
{
	boolean openGps = false;
	int scanSpan = 0;

	public void setOpenGps(boolean openGps)
	{
		this.openGps = openGps;
	}

	public void setCoorType(String coorType)
	{
	}

	public void setScanSpan(int scanSpan)
	{
		this.scanSpan = scanSpan;
	}
}
