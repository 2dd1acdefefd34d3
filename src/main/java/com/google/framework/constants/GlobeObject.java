/*
 * Process-wide holder, reached through a lazily created singleton, for screen size, a Context,
 * debug settings, the last outgoing request and the popup windows. Its animationFinished flag is
 * the gate that MoveView and RotateView check before starting and that their end listeners set
 * back to true. requestRepeat resends the stored DataRequest on a new HttpDataThread. The close
 * methods each dismiss and forget one popup.
 */
package com.google.framework.constants;

import android.content.Context;
import android.widget.PopupWindow;

import com.google.framework.http.HttpDataThread;
import com.google.framework.model.DataRequest;

/**
 * 全局变量
 */
public class GlobeObject {
	/**
	 * Protected, so instances come from getInstance or a subclass.
	 */
	protected GlobeObject() {
	}

	private static GlobeObject instance = null;
	/** 手机的宽度 */
	private int screenWidth = 0;
	/** 手机的高度 */
	private int screenHeight = 0;
	/** 全局Context */
	private Context globeContext = null;
	/** 动画是否播放完毕 */
	private boolean animationFinished = true;
	/** 调试地址 */
	private String debugAddress = "";
	/** 命令请求时间 */
	private long requestTimeMillis = 0;
	/** 命令请求串 */
	private DataRequest dataRequest = null;
	/** 是否选择选座 */
	public boolean isPictureSelect = true;
	/** 用户头像 */
	public String imgUserHeader = "";
	// 是否为影院列表
	public boolean isCinemaList = false;
	// 弹出窗口
	public PopupWindow popupWindow = null;
	// 第二弹出窗口
	public PopupWindow popupWindowSecond = null;
	// 错误提示窗口
	public PopupWindow errorWindow = null;
	// 等待提示窗口
	public PopupWindow waitWindow = null;
	/** 常量 */
	// 服务器地址
	public static final String APP_MAIN_URL = "http://203.0.113.10/portal/wap/loginAction_autoLogin.do?";
	// 旧包名
	public static final String APP_OLD_PACKAGE_NAME = "cn.mopon.film.xjliantong";
	/** 客服电话 */
	public static final String CUSTOM_SERVICE_PHONE = "4000-000-000";
	/** 是否调试tag */
	public static boolean DEBUG = false;

	/**
	 * 获得实例
	 * 
	 * @return 全局对象
	 */
	public static GlobeObject getInstance() {
		// Created on the first call and reused afterwards, so every caller shares the fields
		// below.
		if (instance == null) {
			instance = new GlobeObject();
		}
		return instance;
	}

	/**
	 * Sets the static DEBUG flag, which is independent of the singleton instance.
	 */
	public static void init(boolean blIsDebug) {
		DEBUG = blIsDebug;
	}

	/**
	 * 关闭错误提示框
	 */
	public void closeError() {
		// Exceptions from isShowing or dismiss are caught and ignored, and in that case
		// errorWindow keeps its reference. The other three close methods follow the same pattern.
		try {
			if (errorWindow != null && errorWindow.isShowing()) {
				errorWindow.dismiss();
				errorWindow = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 关闭提示框
	 */
	public void closePopup() {
		try {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				popupWindow = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 关闭提示框二
	 */
	public void closePopupSecond() {
		try {
			if (popupWindowSecond != null && popupWindowSecond.isShowing()) {
				popupWindowSecond.dismiss();
				popupWindowSecond = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 关闭等待
	 */
	public void closeWait() {
		try {
			if (waitWindow != null && waitWindow.isShowing()) {
				waitWindow.dismiss();
				waitWindow = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 获得请求命令
	 * 
	 * @return 命令
	 */
	public DataRequest getDataRequest() {
		// Never returns null: an empty DataRequest is created and kept on first use. After that,
		// requestRepeat's null check also passes.
		if (dataRequest == null) {
			dataRequest = new DataRequest();
		}
		return dataRequest;
	}

	/**
	 * 获得调试地址
	 * 
	 * @return 地址
	 */
	public String getDebugAddress() {
		return debugAddress;
	}

	/**
	 * 获得全局上下文
	 * 
	 * @return 上下文
	 */
	public Context getGlobeContext() {
		return globeContext;
	}

	/**
	 * 获得命令请求时间
	 * 
	 * @return 命令请求时间
	 */
	public long getRequestTimeMillis() {
		return requestTimeMillis;
	}

	/**
	 * 获得手机的高度
	 * 
	 * @return 手机高度
	 */
	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * 获得手机的宽度
	 * 
	 * @return 手机的宽度
	 */
	public int getScreenWidth() {
		return screenWidth;
	}

	/**
	 * 判断动画是否播放完毕
	 * 
	 * @return true:播放完毕,false未播放完毕
	 */
	public boolean isAnimationFinished() {
		return animationFinished;
	}

	/**
	 * 重新请求
	 */
	public void requestRepeat() {
		// Does nothing until a request has been set or created; each call starts a new thread.
		if (dataRequest != null) {
			HttpDataThread httpDataThread = new HttpDataThread(dataRequest);
			httpDataThread.start();
		}
	}

	/**
	 * 设置动画是否播放完毕
	 * 
	 * @param animationFinished
	 *            播放完毕
	 */
	public void setAnimationFinished(boolean animationFinished) {
		// Starts true so the first animation may run. MoveView and RotateView set it false when
		// they start, and their end listeners set it true.
		this.animationFinished = animationFinished;
	}

	/**
	 * 设置命令请求
	 * 
	 * @param dataRequest
	 *            命令请求
	 */
	public void setDataRequest(DataRequest dataRequest) {
		this.dataRequest = dataRequest;
	}

	/**
	 * 设置调试地址
	 * 
	 * @param debugAddress
	 *            调试地址
	 */
	public void setDebugAddress(String debugAddress) {
		this.debugAddress = debugAddress;
	}

	/**
	 * 设置Context
	 * 
	 * @param globeContext
	 *            上下文
	 */
	public void setGlobeContext(Context globeContext) {
		this.globeContext = globeContext;
	}

	/**
	 * 设置命令请求时间
	 * 
	 * @param requestTimeMillis
	 *            命令请求时间
	 */
	public void setRequestTimeMillis(long requestTimeMillis) {
		this.requestTimeMillis = requestTimeMillis;
	}

	/**
	 * 设置手机的高度
	 * 
	 * @param screenHeight
	 *            手机高度
	 */
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	/**
	 * 设置手机的宽度
	 * 
	 * @param screenWidth
	 *            手机的宽度
	 */
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
}
