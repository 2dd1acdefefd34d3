package com.google.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class MyPictureTools {
	/** 拍照;也是返回 onActivityResult 的 requestCode,照片缩略图在 data 的 "data" 中(Bitmap) */
	public static final int IMAGE_TAKE = 0;
	/** 选择已有图片;也是返回 onActivityResult 的 requestCode,图片在 data.getData() (Uri) */
	public static final int IMAGE_CHOOSE = 1;

	/**
	 * 打开相机或相册,结果回到 context(Activity)的 onActivityResult
	 * 
	 * @param type
	 *            IMAGE_TAKE 拍照,IMAGE_CHOOSE 选择已有图片
	 */
	public static void imageChooseSwitch(Context context, int type) {
		Intent intent;
		if (type == IMAGE_TAKE) {
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		} else {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		}
		((Activity) context).startActivityForResult(intent, type);
	}
}
