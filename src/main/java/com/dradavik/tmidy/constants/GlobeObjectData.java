/*
 * Holds application data shared between screens as one lazily created object. Callers fetch it
 * through getInstance and read or overwrite its public fields directly, so every screen sees the
 * same map, location, cinema lists, pending order, and still or trailer lists.
 */
package com.dradavik.tmidy.constants;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationData;
import com.dradavik.tmidy.model.BuySeatOrderReturn;
import com.dradavik.tmidy.model.CinemaListReturn;
import com.dradavik.tmidy.model.MovieSeekMorePictureVideoReturn;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局数据(各界面之间共享的应用数据)
 */
public class GlobeObjectData {
	private static GlobeObjectData instance = null;

	/** 地图界面的百度地图,地图关闭后为null */
	public BaiduMap baiduMap = null;
	/** 最新定位位置,未定位时为null */
	public MyLocationData locationData = null;
	/** 影院列表 */
	public ArrayList<CinemaListReturn> cinemaArrayList = null;
	/** 影片的影院列表 */
	public ArrayList<CinemaListReturn> movieCinemaArrayList = null;
	/** 正在支付的订单 */
	public BuySeatOrderReturn buySeatOrderReturn = null;
	/** 影片的剧照列表 */
	public List<MovieSeekMorePictureVideoReturn> movieSeekMorePictureReturn = null;
	/** 影片的预告片列表 */
	public List<MovieSeekMorePictureVideoReturn> movieSeekMoreVideoReturn = null;
	/** 是否第一次支付(新订单),否则为重新支付 */
	private boolean firstPay = true;

	private GlobeObjectData() {
	}

	/**
	 * 获得实例
	 * 
	 * @return 全局数据
	 */
	public static GlobeObjectData getInstance() {
		// The object is created on the first call only, and every later call returns that same
		// object, so values written by one screen stay visible to the others.
		if (instance == null) {
			instance = new GlobeObjectData();
		}
		return instance;
	}

	public boolean isFirstPay() {
		return firstPay;
	}

	public void setFirstPay(boolean firstPay) {
		this.firstPay = firstPay;
	}
}
