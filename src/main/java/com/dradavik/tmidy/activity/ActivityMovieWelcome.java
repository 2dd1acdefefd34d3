/*
 * Splash screen that records the app version, requests an update check, embeds an ad view and then
 * counts down to ActivityMovie. The countdown starts only when the update reply arrives on the
 * handler, after any update dialog is shown. A Timer thread ticks once a second but counts only
 * while the window has focus. It posts the remaining seconds to the handler, which writes them to
 * txtTime, and after CLOSE_SECOND counted ticks it opens ActivityMovie and finishes.
 */
package com.dradavik.tmidy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.framework.activity.ActivityBase;
import com.google.framework.constants.GlobeObject;
import com.google.framework.model.HttpJsonReturn;
import com.google.framework.util.MySystemTools;
import com.google.framework.util.MyUpdateManager;
import com.google.gson.Gson;
import com.dradavik.tmidy.res.R;
import com.dradavik.tmidy.model.AutoUpdateReturn;
import com.dradavik.tmidy.model.dao.UserDao;
import com.dradavik.tmidy.util.MyPopupWindow;
import com.unicom.mobAd.AdView;
import com.unicom.mobAd.AdViewListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动欢迎界面
 */
public class ActivityMovieWelcome extends ActivityBase {
	/** 表示程序可以开始启动 */
	private boolean canStart = false;
	private static long INTERVAL_SECOND = 1000; // 间隔时间为1s
	private static long MAX_SECOND = 60; // 秒最大值
	private static long CLOSE_SECOND = 3; // 跳转时秒值

	/**
	 * Focused ticks counted so far, kept below MAX_SECOND by the modulo in timerTask.
	 */
	private long intervalSecond = 0;

	/** 动态显示自动跳转的时间（秒） */
	private TextView txtTime = null;
	/** 定时器 */
	private Timer timer = null;

	private Gson gson = new Gson();
	/** 跳转的Activity */
	private Class<?> jumpActivityClass = ActivityMovie.class;

	AdViewListener adViewListener = new AdViewListener() {

		@Override
		public void onAdDismissed() {
		}

		@Override
		public void onAdClick(String arg0) {
		}

		@Override
		public void onAdShow(AdView adView) {
		}

		@Override
		public void onAdReady(AdView adView) {
			if (GlobeObject.DEBUG) {
				MyPopupWindow.showHappyWin(context, (ViewGroup) findViewById(R.id.activityMoviewWelcome));
			}
		}

		@Override
		public void onAdSwitch() {
		}

		@Override
		public void onAdFailed(String arg0) {
		}

		@Override
		public void onAdClick(Context arg0, int arg1) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Timer thread if the screen is destroyed before the countdown ends.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsumed = false;
		// The menu key is always consumed here, opening the debug popup only when DEBUG is set.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (GlobeObject.DEBUG) {
				MyPopupWindow.showHappyWin(context, (ViewGroup) findViewById(R.id.activityMoviewWelcome));
			}
			isConsumed = true;
		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}
		return isConsumed;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void init() {
		super.init();
		setFirstActivity(true);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void setBaseView() {
		setContentView(R.layout.activity_movie_welcome);
	}

	@Override
	public void initControlView() {
		super.initControlView();
		txtTime = (TextView) findViewById(R.id.txtTime);
		txtTime.setText(String.valueOf(CLOSE_SECOND));
	}

	@Override
	public void loadOver() {
		MySystemTools.savePreferences(context, "versionApp", MySystemTools.getNowAppVersion(this));
		super.loadOver();
		UserDao.AutoUpdate(context, getString(R.string.info_wait));

		LinearLayout viewAd = (LinearLayout) findViewById(R.id.viewAd);
		viewAd.addView(new AdView("1", context, adViewListener));
	}

	/**
	 * 定时器开始
	 */
	private void timerTaskStart() {
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				timerTask();
			}
		};
		// The first tick runs at once, then every INTERVAL_SECOND milliseconds, all on the Timer's
		// own thread.
		timer.scheduleAtFixedRate(task, 0, INTERVAL_SECOND);
	}

	/**
	 * 定时器运行
	 */
	private void timerTask() {
		// While the window lacks focus, for example under a dialog, ticks are ignored, so the
		// countdown pauses.
		if (canStart == true) {
			intervalSecond++;
			// With CLOSE_SECOND 3, counted ticks 1, 2 and 3 post 2, 1 and 0. The third tick opens
			// ActivityMovie and cancels the timer.
			if (intervalSecond % CLOSE_SECOND == 0) {
				jumpMainActivity();

				if (timer != null) {
					timer.cancel();
				}
			}
			intervalSecond %= MAX_SECOND;
			// Views may only be touched on the UI thread, so the value goes through the handler to
			// case 0 of myHandleMessage.
			myHandler.sendMessage(Message.obtain(ActivityBase.myHandler, 0, String.valueOf(CLOSE_SECOND - intervalSecond)));
		}
	}

	@Override
	public void removeClickListener() {
		super.removeClickListener();
	}

	@Override
	public void myHandleMessage(Message msg) {
		ViewGroup view = (ViewGroup) findViewById(R.id.activityMoviewWelcome);
		// Only messages the base class does not handle reach this switch.
		if (!super.myHandleMessage(msg, context, view)) {
			Object object = msg.obj;
			switch (msg.what) {

			case 0:
				txtTime.setText(object.toString());
				break;

			case 269488131:
				HttpJsonReturn myHttpJsonReturn = (HttpJsonReturn) object;
				AutoUpdateReturn updateData = gson.fromJson(myHttpJsonReturn.getResult(), AutoUpdateReturn.class);
				// Only a reply code of 4 builds the update dialog, which is forced when
				// forceupgrade is 1. The countdown starts in every case.
				if (updateData.getCode() == 4) {
					MyUpdateManager updateManager = new MyUpdateManager(context, updateData.getForceupgrade() == 1, updateData
							.getUrl(), updateData.getVersionno());
					updateManager.showUpdateFunction();
				}
				timerTaskStart();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Focus gates the countdown in timerTask.
		canStart = hasFocus;
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * 跳转
	 */
	private void jumpMainActivity() {
		Intent intent = new Intent();
		intent.setClass(this, jumpActivityClass);
		startActivity(intent);
		finish();
	}
}
