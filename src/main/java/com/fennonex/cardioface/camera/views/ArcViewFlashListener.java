/*
 * On each animator tick, sets the ArcView's degree from the animated Integer, steps its flash
 * index up or down, and redraws with stroke color and width offset from the saved base values by
 * that index.
 */
package com.fennonex.cardioface.camera.views;

import android.animation.ValueAnimator;

final class ArcViewFlashListener implements ValueAnimator.AnimatorUpdateListener {
	final ArcView arcView;

	ArcViewFlashListener(ArcView view) {
		this.arcView = view;
	}

	public final void onAnimationUpdate(ValueAnimator animator) {
		Integer degree = (Integer) animator.getAnimatedValue();
		this.arcView.setDegreeTo(degree);

		if (this.arcView.bAdd) {
			ArcView view = this.arcView;
			view.mStrokeWidthFlashIdx= 1 + this.arcView.mStrokeWidthFlashIdx;
		} else {
			ArcView view = this.arcView;
			view.mStrokeWidthFlashIdx = this.arcView.mStrokeWidthFlashIdx-1;
		}

		// Direction reverses at 3 and at 0, so from 0 the index runs 1, 2, 3, 2, 1, 0, 1 and so
		// on.
		if (this.arcView.mStrokeWidthFlashIdx >= 3) {
			this.arcView.bAdd = false;
		} else if (this.arcView.mStrokeWidthFlashIdx <= 0) {
			this.arcView.bAdd = true;
		}

		this.arcView.setStrokeColor(this.arcView.mStrokeColor_bak
				+ this.arcView.colorAdd[this.arcView.mStrokeWidthFlashIdx]);
		this.arcView.setStrokeWidth(this.arcView.mStrokeWidth_bak
				+ this.arcView.mStrokeWidthFlashIdx);
		this.arcView.invalidate();
	}
}
