// Stand-in for the Baidu map SDK's SDKInitializer: the stand-in map has no engine, key or
// native library to set up, so initialize has nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer
{
	public static void initialize(Context context)
	{
	}
}
