/*
 * Stands in for the viewfinder of the outside com.mining.app.zxing package: darkens the camera
 * preview outside a centred square, runs a scan line down the square and shows the hint below it.
 */
package com.mining.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.framework.res.ResourceMap;

public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 20L;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int maskColor;
	private final Drawable scanLine;
	private final String describe;
	private int lineTop = -1;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskColor = getResources().getColor(ResourceMap.color_viewfinder_mask());
		scanLine = getResources().getDrawable(ResourceMap.ic_qrcode_scan_line());
		describe = getResources().getString(ResourceMap.info_capture_describe());
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int side = Math.min(width, height) * 3 / 5;
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		int right = left + side;
		int bottom = top + side;
		// 取景框外变暗
		paint.setColor(maskColor);
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, top, left, bottom, paint);
		canvas.drawRect(right, top, width, bottom, paint);
		canvas.drawRect(0, bottom, width, height, paint);
		// 扫描线自上而下循环移动
		lineTop = (lineTop < top || lineTop + 10 > bottom) ? top : lineTop + 5;
		scanLine.setBounds(left, lineTop, right, lineTop + 4);
		scanLine.draw(canvas);
		paint.setColor(Color.WHITE);
		canvas.drawText(describe, width / 2f, bottom + 2 * paint.getTextSize(), paint);
		postInvalidateDelayed(ANIMATION_DELAY, left, top, right, bottom);
	}

	/** 重画取景框 */
	public void drawViewfinder() {
		invalidate();
	}
}
