package com.dradavik.tmidy;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MySystemTools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口:初始化框架参数(渠道号与MD5密钥取自清单的meta-data)、图片加载器和屏幕尺寸。
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			MySystemTools.initFramework((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0,
					MySystemTools.getChannel(this), appInfo.metaData.getString("TIANMAI_MD5_KEY"), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		GlobeObject.getInstance().setScreenWidth(getResources().getDisplayMetrics().widthPixels);
		GlobeObject.getInstance().setScreenHeight(getResources().getDisplayMetrics().heightPixels);
	}
}
