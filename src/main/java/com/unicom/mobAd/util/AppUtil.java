/*
 * Tells whether a package is installed by asking PackageManager for its info: success means yes,
 * and NameNotFoundException means no.
 */
package com.unicom.mobAd.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

	/**
	 * 应用是否已安装
	 */
	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
