package com.dradavik.tmidy.constants;

import com.dradavik.tmidy.res.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 常量
 */
public class Constants {
	/** 列表图片显示参数(加载中、无地址、失败时显示默认图片) */
	public static DisplayImageOptions displayImageOptionsList = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
			.cacheInMemory(true).cacheOnDisk(true).build();
	/** 大图显示参数 */
	public static DisplayImageOptions displayImagePicture = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).imageScaleType(ImageScaleType.EXACTLY)
			.cacheInMemory(true).cacheOnDisk(true).build();
}
