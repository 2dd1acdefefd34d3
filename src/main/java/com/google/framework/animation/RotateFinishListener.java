/*
 * Ends the second half of RotateView's two-step rotation. It advances the stored angle by one more
 * step, empties whichever group is GONE and reopens GlobeObject's animation gate.
 */
package com.google.framework.animation;

import android.view.View;
import android.view.animation.Animation;

import com.google.framework.constants.GlobeObject;

final class RotateFinishListener implements Animation.AnimationListener {
	private RotateView rotateView;
	private boolean clockWise = true;

	public RotateFinishListener(RotateView rotateView, boolean isClockWise) {
		this.rotateView = rotateView;
		clockWise = isClockWise;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// 更新Angle
		rotateView.angle += clockWise ? -rotateView.angleDelta : rotateView.angleDelta;
		// Snaps whole turns back to zero. For example, the default clockwise 180-degree steps go
		// from 0 to -180 to -360, and -360 becomes 0.
		rotateView.angle = Math.abs(rotateView.angle) % 360 == 0 ? 0 : rotateView.angle;
		// 清空不显示的view
		if (rotateView.frontView.getVisibility() == View.GONE) {
			rotateView.frontView.removeAllViews();
		}
		if (rotateView.backView.getVisibility() == View.GONE) {
			rotateView.backView.removeAllViews();
		}
		// 设置动画可执行
		GlobeObject.getInstance().setAnimationFinished(true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
