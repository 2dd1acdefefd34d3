/*
 * Shows full-screen popups of three kinds, info, error and wait, over a parent view. Each show
 * method first closes the previous popup of its kind through GlobeObject, inflates its layout,
 * sets the text and close listeners, then stores the new PopupWindow in the matching GlobeObject
 * field so the next call or a close listener can reach it. inflate and show hold the steps all
 * three kinds share.
 */
package com.google.framework.util;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.framework.constants.GlobeObject;
import com.google.framework.res.ResourceMap;

/**
 * 系统弹出框:信息框、故障框、等待框。每种框各占 GlobeObject 中的一个窗口位置,新框先关闭同位置的旧框。
 */
public class MySystemPopupWindow {

	/** 信息框:点击或返回键关闭 */
	public static void showSystemWin(Context context, View parentView, String info) {
		// Closing first matters because the field set below is overwritten; an open window still
		// held there would lose its only reference here.
		GlobeObject.getInstance().closePopup();
		ViewGroup view = inflate(context, ResourceMap.view_popup_window_system_info());
		((TextView) view.findViewById(ResourceMap.txtSystemInfo())).setText(info);
		view.setOnClickListener(new PopupCloseClickListener());
		view.setOnKeyListener(new PopupCloseKeyListener());
		GlobeObject.getInstance().popupWindow = show(view, parentView, ResourceMap.dialogWindowAnim());
	}

	/** 故障框:点击或返回键关闭 */
	public static void showErrorWin(Context context, View parentView, String info) {
		// Error popups use their own slot, so an error can appear on top of an open info or wait
		// popup.
		GlobeObject.getInstance().closeError();
		ViewGroup view = inflate(context, ResourceMap.view_popup_window_system_error());
		((TextView) view.findViewById(ResourceMap.txtErrorInfo())).setText(info);
		view.setOnClickListener(new ErrorCloseClickListener());
		view.setOnKeyListener(new ErrorCloseKeyListener());
		GlobeObject.getInstance().errorWindow = show(view, parentView, ResourceMap.dialogWindowAnim());
	}

	/** 等待框:转动的等待图,返回键或消息4关闭 */
	public static void showWaitWin(Context context, View parentView, String info) {
		GlobeObject.getInstance().closeWait();
		ViewGroup view = inflate(context, ResourceMap.view_popup_window_system_wait());
		((TextView) view.findViewById(ResourceMap.txtWaitInfo())).setText(info);
		((ImageView) view.findViewById(ResourceMap.imgWaitBack())).startAnimation(
				AnimationUtils.loadAnimation(context, ResourceMap.progress_wait_anim()));
		// Only a key listener is set, so tapping does not close the wait popup.
		view.setOnKeyListener(new WaitCloseKeyListener());
		GlobeObject.getInstance().waitWindow = show(view, parentView, ResourceMap.waitWindowAnim());
	}

	private static ViewGroup inflate(Context context, int layout) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup view = (ViewGroup) inflater.inflate(layout, null, true);
		// Focusable in touch mode so the root view can hold focus and receive Back through its key
		// listener.
		view.setFocusableInTouchMode(true);
		return view;
	}

	private static PopupWindow show(ViewGroup view, View parentView, int animationStyle) {
		// FILL_PARENT both ways covers the whole parent window; true makes the popup focusable so
		// keys reach the content view.
		PopupWindow popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		// Transparent background drawable, colour 0.
		popupWindow.setBackgroundDrawable(new PaintDrawable(0));
		// Exceptions while showing are swallowed, and the window is still returned, so the caller
		// stores it either way.
		try {
			popupWindow.setAnimationStyle(animationStyle);
			popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			popupWindow.update();
		} catch (Exception e) {
		}
		return popupWindow;
	}
}
