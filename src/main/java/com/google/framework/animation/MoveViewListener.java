/*
 * Callbacks for MoveView's forward animation set, reading and writing MoveView's package-visible
 * view and saved-visibility fields.
 */
package com.google.framework.animation;

import android.view.View;
import android.view.animation.Animation;

import com.google.framework.constants.GlobeObject;

final class MoveViewListener implements Animation.AnimationListener {
	private MoveView moveView;

	public MoveViewListener(MoveView moveView) {
		this.moveView = moveView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Cross-assigns the saved visibilities so the two groups trade states, focuses whichever
		// is now visible, empties any group left GONE, then reopens the global animation gate.
		moveView.frontView.setVisibility(moveView.savedBackVisibility);
		moveView.backView.setVisibility(moveView.savedFrontVisibility);
		if (moveView.frontView.getVisibility() == View.VISIBLE) {
			moveView.frontView.requestFocus();
		} else {
			moveView.backView.requestFocus();
		}
		// 清空不显示的view
		if (moveView.frontView.getVisibility() == View.GONE) {
			moveView.frontView.removeAllViews();
		}
		if (moveView.backView.getVisibility() == View.GONE) {
			moveView.backView.removeAllViews();
		}
		// 设置动画可执行
		GlobeObject.getInstance().setAnimationFinished(true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// Both groups are shown for the whole run, so the outgoing and incoming views animate
		// together.
		moveView.frontView.setVisibility(View.VISIBLE);
		moveView.backView.setVisibility(View.VISIBLE);
	}
}
