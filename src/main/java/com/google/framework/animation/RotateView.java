package com.google.framework.animation;

import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import com.google.framework.constants.GlobeObject;

/**
 * 360度旋转动画 动画完成后 view的状态为默认展示 而不是Gone
 */
public class RotateView {
	ViewGroup container = null;
	ViewGroup frontView = null;
	ViewGroup backView = null;
	long duration = 0;
	float pivotX = 0;
	float pivotY = 0;
	float depth = 0;
	/**
	 * The current angle carries across plays. The listeners move it by angleDelta after each half.
	 */
	float angle = 0;
	float angleDelta = 0;

	/**
	 * 旋转动画 注意需要对不显示的view进行setVisibility(View.GONE);
	 * 
	 * @param container
	 *            容器
	 * @param idFrontView
	 *            正面view ID
	 * @param idBackView
	 *            背面view ID
	 */
	public RotateView(ViewGroup container, int idFrontView, int idBackView) {
		this.container = container;
		frontView = (ViewGroup) container.findViewById(idFrontView);
		backView = (ViewGroup) container.findViewById(idBackView);
	}

	/**
	 * 产生旋转动画 默认时间1000 默认旋转360度
	 * 
	 * @param isClockWise
	 *            是否顺时针
	 */
	public void rotatePlay(boolean isClockWise) {
		// 180 degrees per half gives a full 360-degree turn over both halves, taking 1000 ms in
		// total.
		rotatePlay(isClockWise, 1000, 1000, 180);
	}

	/**
	 * 产生旋转动画
	 * 
	 * @param isClockWise
	 *            是否顺时针 true 顺时针 false 逆时针
	 * @param duration
	 *            旋转动画时间
	 * @param depth
	 *            Z轴提供深度设定 做小于0的效果
	 * @param angleDelta
	 *            设置旋转角度 0<angleDelta<=360
	 */
	public void rotatePlay(boolean isClockWise, long duration, float depth, float angleDelta) {
		// 判断是否可以执行动画效果
		if (GlobeObject.getInstance().isAnimationFinished()) {
			// 设置当前动画不可执行
			GlobeObject.getInstance().setAnimationFinished(false);
			// The pivot is centred horizontally and sits at one seventh of the height. For a 700
			// px tall container, pivotY is 100.
			this.pivotX = container.getWidth() / 2.0F;
			this.pivotY = container.getHeight() / 7.0F;
			this.duration = duration;
			this.depth = depth;
			// Clockwise lowers the angle and counterclockwise raises it.
			this.angleDelta = angleDelta;
			// 构建旋转效果
			RotateAnimation ra = new RotateAnimation(angle, isClockWise ? (angle - angleDelta) : (angle + angleDelta),
					pivotX, pivotY, depth, true);
			AlphaAnimation aph = new AlphaAnimation(1f, 0.0f);
			AnimationSet asAnimations = new AnimationSet(true);
			asAnimations.addAnimation(ra);
			asAnimations.addAnimation(aph);
			// Only the first half runs here, fading out. RotateSwitchListener starts the second
			// half with the same length, so 1000 ms gives two 500 ms halves.
			asAnimations.setDuration(duration / 2);
			asAnimations.setFillAfter(true);
			asAnimations.setInterpolator(new AccelerateDecelerateInterpolator());
			asAnimations.setAnimationListener(new RotateSwitchListener(this, isClockWise));
			container.startAnimation(asAnimations);
		}
	}
}
