/*
 * Starts the process-wide services: framework settings taken from the manifest, the image loader
 * and the screen size, then a lazily built location client that screens start and stop. Each
 * location fix is stored in GlobeObjectData and, when a map is registered there, set on that map.
 * isFirstLoc makes the map pan to the user only on the first fix after the flag is reset to true.
 */
package com.dradavik.tmidy;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MySystemTools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口:初始化框架参数(渠道号与MD5密钥取自清单的meta-data)、图片加载器和屏幕尺寸;
 * 百度定位:每次定位结果存入GlobeObjectData.locationData,并显示在地图上(第一次定位时移到当前位置)。
 */
public class MyApplication extends Application {
	/** 地图是否还未移到当前位置(地图界面关闭时重设为true) */
	public boolean isFirstLoc = true;
	/** 定位客户端 */
	private LocationClient mLocationClient = null;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// GET_META_DATA is needed so that appInfo.metaData is filled; without it the MD5_KEY
			// lookup below has no bundle to read.
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// The debug flag comes from the manifest's debuggable bit, so a release build passes
			// false.
			MySystemTools.initFramework((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0,
					MySystemTools.getChannel(this), appInfo.metaData.getString("MD5_KEY"), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The loader has to be initialised here, before any screen calls displayImage on it.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		GlobeObject.getInstance().setScreenWidth(getResources().getDisplayMetrics().widthPixels);
		GlobeObject.getInstance().setScreenHeight(getResources().getDisplayMetrics().heightPixels);
	}

	/**
	 * 开始或停止定位
	 * 
	 * @param start
	 *            true开始,false停止
	 */
	public void locationClient(boolean start) {
		// The client is built and its listener registered only on the first call; later calls
		// reuse it and only start or stop it, so no second listener is added.
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(this);
			mLocationClient.registerLocationListener(new MyLocationListener());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			// bd09ll coordinates match the Baidu map the fixes are shown on.
			option.setCoorType("bd09ll");
			// While started, the client reports a fix every 5000 ms, that is every 5 seconds.
			option.setScanSpan(5000);
			mLocationClient.setLocOption(option);
		}
		if (start) {
			mLocationClient.start();
		} else {
			mLocationClient.stop();
		}
	}

	/**
	 * 定位结果
	 */
	private class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is dropped and the previous locationData is kept.
			if (location == null) {
				return;
			}
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			// The fix is stored even when no map is open, so a map opened later can start from it.
			GlobeObjectData.getInstance().locationData = locData;
			BaiduMap baiduMap = GlobeObjectData.getInstance().baiduMap;
			if (baiduMap != null) {
				baiduMap.setMyLocationData(locData);
				if (isFirstLoc) {
					// The flag is cleared before the pan starts, so every later fix only moves the
					// marker.
					isFirstLoc = false;
					baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
				}
			}
		}
	}
}
