/*
 * Fades an image in over 500 ms the first time its address finishes loading. Addresses go into one
 * list shared by every instance, so later loads of the same address show at once.
 */
package com.dradavik.tmidy.control;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片第一次显示时淡入
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
	/** 已显示过的图片地址 */
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	/** 第一次显示时是否淡入 */
	private boolean animate = true;

	public AnimateFirstDisplayListener() {
	}

	public AnimateFirstDisplayListener(boolean animate) {
		this.animate = animate;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Null bitmaps, such as those from failed loads, are not recorded, so a later successful
		// load still fades in.
		if (loadedImage != null && !displayedImages.contains(imageUri)) {
			if (animate) {
				FadeInBitmapDisplayer.animate((ImageView) view, 500);
			}
			displayedImages.add(imageUri);
		}
	}
}
