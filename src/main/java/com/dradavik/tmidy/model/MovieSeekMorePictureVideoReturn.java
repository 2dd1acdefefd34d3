/*
 * Read-only list item for a film picture or video, with a name and two URLs; the class offers only
 * getters, and each field starts as "" so an unset value reads "" rather than null.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 影片更多图片或视频列表项
 */
public class MovieSeekMorePictureVideoReturn extends BaseReturn {

	private String name = "";// 名称
	private String urlformobile = "";// 移动端图片地址
	private String url = "";// 原图或视频地址

	public MovieSeekMorePictureVideoReturn() {
		super();
	}

	public String getName() {
		return name;
	}

	public String getUrlformobile() {
		return urlformobile;
	}

	public String getUrl() {
		return url;
	}
}
