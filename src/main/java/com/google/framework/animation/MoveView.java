/*
 * Plays a pair of resource-defined animations to swap which of a container's two child groups is
 * shown. The visible group gets the forward set and the hidden one the back set. MoveViewListener,
 * on the forward set, swaps their visibilities when it ends. GlobeObject's animationFinished flag
 * keeps animations from overlapping: a call made while it is false does nothing, and it is cleared
 * here and set back by MoveViewListener.
 */
package com.google.framework.animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.google.framework.constants.GlobeObject;

/**
 * 界面移动动画
 */
public class MoveView {
	private Context context = null;
	private ViewGroup container = null;
	ViewGroup frontView = null;
	ViewGroup backView = null;
	int savedFrontVisibility = -1;
	int savedBackVisibility = -1;

	/**
	 * 动画播放
	 * 
	 * @param container
	 *            动画区域
	 * @param idFrontView
	 *            正面View对象ID
	 * @param idBackView
	 *            反面View对象ID
	 */
	public MoveView(Context context, ViewGroup container, int idFrontView, int idBackView) {
		this.context = context;
		this.container = container;
		frontView = (ViewGroup) container.findViewById(idFrontView);
		backView = (ViewGroup) container.findViewById(idBackView);
	}

	/**
	 * 移动动画
	 * 
	 * @param isReverse
	 *            是否反转已定义好的文件动画
	 */
	public void movePlay(boolean isReverse, long duration, int reverseFrontAnimationId, int frontAnimationId,
			int backAnimationId, int reverseBackAnimationId) {
		// 判断是否可以执行动画效果
		if (GlobeObject.getInstance().isAnimationFinished()) {
			// 设置当前动画不可执行
			GlobeObject.getInstance().setAnimationFinished(false);
			container.setAnimationCacheEnabled(true);
			// These are saved before starting because MoveViewListener's start callback makes both
			// groups VISIBLE. The end callback swaps these saved values, so they must hold the
			// state from before the animation.
			savedFrontVisibility = frontView.getVisibility();
			savedBackVisibility = backView.getVisibility();
			// 定义动画效果
			AnimationSet animationForward = new AnimationSet(true);
			AnimationSet animationBack = new AnimationSet(true);
			animationForward.addAnimation(AnimationUtils.loadAnimation(context, !isReverse ? frontAnimationId
					: reverseFrontAnimationId));
			animationForward.setDuration(duration);
			animationForward.setFillAfter(true);
			// Only the forward set has a listener, so its end drives the swap; both sets get the
			// same duration.
			animationForward.setAnimationListener(new MoveViewListener(this));
			animationBack.addAnimation(AnimationUtils.loadAnimation(context, !isReverse ? backAnimationId
					: reverseBackAnimationId));
			animationBack.setDuration(duration);
			animationBack.setFillAfter(true);
			// 开始播放动画效果
			if (savedFrontVisibility == View.VISIBLE) {
				frontView.startAnimation(animationForward);
				backView.startAnimation(animationBack);
			} else {
				backView.startAnimation(animationForward);
				frontView.startAnimation(animationBack);
			}
		}
	}
}
