/*
 * Shows a Baidu map with the device's location and one labelled marker for each cinema in a shared
 * list whose coordinates parse. The map object is published in the GlobeObjectData singleton while
 * the screen lives and is cleared in onDestroy. Location updates from the application are switched
 * on in onStart, onResume and initControlView, and off in onPause and onDestroy. Each lifecycle
 * callback is also forwarded to the MapView.
 */
package com.dradavik.tmidy.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.google.framework.constants.GlobeObject;
import com.dradavik.tmidy.MyApplication;
import com.dradavik.tmidy.res.R;
import com.google.framework.activity.ActivityBase;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.model.CinemaListReturn;
import com.zn.view.CustomToast;

import java.util.ArrayList;

public class ActivityMap extends ActivityBase {
	/** 百度地图控件 */
	private MapView mapView = null;
	/**
	 * 地图编码搜索定位
	 */
	protected GeoCoder mSearch = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		((MyApplication) getApplication()).locationClient(true);
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		((MyApplication) getApplication()).locationClient(false);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		((MyApplication) getApplication()).locationClient(true);
	}

	@Override
	protected void onDestroy() {
		((MyApplication) getApplication()).locationClient(false);
		((MyApplication) getApplication()).isFirstLoc = true;
		// Turns off the location layer and drops the shared map reference before the MapView that
		// owns it is destroyed.
		GlobeObjectData.getInstance().baiduMap.setMyLocationEnabled(false);
		GlobeObjectData.getInstance().baiduMap = null;
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void setBaseView() {
		/**
		 * 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		 */
		SDKInitializer.initialize(getApplicationContext());
		// Inflated only after the SDK call above, since the layout contains the MapView.
		setContentView(R.layout.activity_map);
	}

	@Override
	public void initControlView() {
		super.initControlView();
		mapView = (MapView) findViewById(R.id.bmapView);
		GlobeObjectData.getInstance().baiduMap = mapView.getMap();
		GlobeObjectData.getInstance().baiduMap.setMyLocationEnabled(true);

		/**
		 * 定位
		 */
		((MyApplication) getApplicationContext()).locationClient(true);

		BitmapDescriptor currentMarker = null;
		// A null marker keeps the SDK's default location icon, shown in NORMAL mode with direction
		// enabled.
		GlobeObjectData.getInstance().baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(LocationMode.NORMAL, true, currentMarker));

		ArrayList<CinemaListReturn> cinemaArrayList = null;
		// The flag picks which shared list feeds the markers; the chosen list must be non-null.
		if (GlobeObject.getInstance().isCinemaList) {
			cinemaArrayList = GlobeObjectData.getInstance().cinemaArrayList;
		} else {
			cinemaArrayList = GlobeObjectData.getInstance().movieCinemaArrayList;
		}
		int count = cinemaArrayList.size();
		for (int zIndex = 0; zIndex < count; zIndex++) {
			CinemaListReturn cinemaItemData = cinemaArrayList.get(zIndex);
			// Entries with a negative id are skipped. Unparseable coordinates produce a toast
			// naming the cinema instead of a marker.
			if (cinemaItemData.getId() >= 0) {
				LatLng geolocation = getLatLng(cinemaItemData.getBdlatitude(), cinemaItemData.getBdlongitude());
				if (geolocation == null) {
					Log.d("znloc", "地址格式错误");
					CustomToast.showToast(this, cinemaItemData.getName() + "无法定位", 0);
				} else {
					// The marker image is a bitmap rendered from an inflated view holding the
					// cinema name, and zIndex is the entry's list position.
					View customPopupwindow = this.getLayoutInflater().inflate(R.layout.view_popup_window_map_info, null, true);
					((TextView) customPopupwindow.findViewById(R.id.txtCinemaName)).setText(cinemaItemData.getName());

					OverlayOptions textOption = new MarkerOptions().position(geolocation).icon(BitmapDescriptorFactory.fromView(customPopupwindow))
							.zIndex(zIndex);
					GlobeObjectData.getInstance().baiduMap.addOverlay(textOption);
				}
			}
		}
	}

	@Override
	public void loadOver() {
		super.loadOver();
	}

	@Override
	public void removeClickListener() {
		super.removeClickListener();
	}

	@Override
	public void myHandleMessage(Message msg) {
		ViewGroup viewRoot = (ViewGroup) findViewById(R.id.activityMap);
		// Passes this screen's root view to the shared handler in ActivityBase.
		super.myHandleMessage(msg, this, viewRoot);
	}

	@Override
	public void goBack() {
		finish();
	}

	/**
	 * 
	 * @param strLatitude
	 *            纬度
	 * @param strLongitude
	 *            经度
	 * @return 坐标，为空或无法解析时返回null
	 */
	private LatLng getLatLng(String strLatitude, String strLongitude) {
		// For example, "39.9" and "116.4" give LatLng(39.9, 116.4), while "39,9" throws
		// NumberFormatException, which is caught and gives null.
		LatLng geolocation = null;
		if (TextUtils.isEmpty(strLatitude) || TextUtils.isEmpty(strLongitude)) {
			return geolocation;
		}

		double latitude, longitude;
		try {
			latitude = Double.parseDouble(strLatitude);
			longitude = Double.parseDouble(strLongitude);
		} catch (Exception e) {
			return geolocation;
		}
		geolocation = new LatLng(latitude, longitude);
		return geolocation;
	}
}
