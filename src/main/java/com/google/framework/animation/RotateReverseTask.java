/*
 * Runs the second half of the rotation, posted to the container by RotateSwitchListener after the
 * first half ends. It swaps the two groups' visibilities, focuses the one now visible, and plays a
 * rotation one more step from the current angle together with a fade-in. RotateFinishListener
 * handles the end of that set.
 */
package com.google.framework.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

/**
 * 启动动画 反向
 */

final class RotateReverseTask implements Runnable {
	private RotateView rotateView;
	private boolean clockWise = true;

	public RotateReverseTask(RotateView rotateView, boolean isClockWise) {
		this.rotateView = rotateView;
		this.clockWise = isClockWise;
	}

	@Override
	public final void run() {
		// 初始化中心点
		rotateView.pivotX = rotateView.container.getWidth() / 2.0F;
		rotateView.pivotY = rotateView.container.getHeight() / 7.0F;
		int nFrontVisibility = rotateView.frontView.getVisibility();
		int nBackVisibility = rotateView.backView.getVisibility();
		rotateView.frontView.setVisibility(nBackVisibility);
		rotateView.backView.setVisibility(nFrontVisibility);
		// 焦点设置可见宫格
		if (rotateView.frontView.getVisibility() == View.VISIBLE) {
			rotateView.frontView.requestFocus();
		} else {
			rotateView.backView.requestFocus();
		}
		// 播放动画
		RotateAnimation ra = new RotateAnimation(rotateView.angle,
				clockWise ? (rotateView.angle - rotateView.angleDelta) : (rotateView.angle + rotateView.angleDelta),
				rotateView.pivotX, rotateView.pivotY, rotateView.depth, false);
		AlphaAnimation aph = new AlphaAnimation(0.0f, 1f);
		AnimationSet asAnimations = new AnimationSet(true);
		asAnimations.addAnimation(ra);
		asAnimations.addAnimation(aph);
		// Each half gets half the duration by integer division, so 1000 gives 500 per half and
		// 1001 also gives 500.
		asAnimations.setDuration(rotateView.duration / 2);
		asAnimations.setFillAfter(true);
		asAnimations.setInterpolator(new AccelerateDecelerateInterpolator());
		asAnimations.setAnimationListener(new RotateFinishListener(rotateView, clockWise));
		rotateView.container.startAnimation(asAnimations);
	}
}
