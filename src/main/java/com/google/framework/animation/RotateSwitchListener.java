/*
 * Ends the first, fading-out half of the rotation. It moves the stored angle one step in the
 * chosen direction and posts RotateReverseTask to the container, which flips the views and plays
 * the second half.
 */
package com.google.framework.animation;

import android.view.animation.Animation;

final class RotateSwitchListener implements Animation.AnimationListener {
	private RotateView rotateView;
	private boolean clockWise = true;

	public RotateSwitchListener(RotateView rotateView, boolean isClockWise) {
		this.rotateView = rotateView;
		clockWise = isClockWise;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// 更新Angle
		rotateView.angle += clockWise ? -rotateView.angleDelta : rotateView.angleDelta;
		// 启动第二个动画
		rotateView.container.post(new RotateReverseTask(rotateView, clockWise));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
