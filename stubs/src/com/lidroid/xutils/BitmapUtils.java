// Stand-in for xUtils' com.lidroid.xutils.BitmapUtils (served by no registry as a plain jar): the
// app only constructs it (ActivityMealNameListAdapter loads its images with Universal Image Loader).
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {

	private Context context = null;

	public BitmapUtils(Context context) {
		this.context = context;
	}
}
