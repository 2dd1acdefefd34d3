package com.google.framework.util;

import android.os.CountDownTimer;

/**
 * 继承CountDownTimer
 */
public class MyTimeCount extends CountDownTimer {
	private MyTimeFunction listener = null;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future from the call to
	 *            {@link #start()} until the countdown is done and
	 *            {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive
	 *            {@link #onTick(long)} callbacks.
	 */
	public MyTimeCount(long millisInFuture, long countDownInterval, MyTimeFunction listener) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		if (listener != null)
			listener.onFinish();
	}

	@Override
	public void onTick(long millisUntilFinished) {// 计时过程显示
		if (listener != null)
			listener.onTick(millisUntilFinished);
	}
}
