/*
 * Writes each animated Float into the BloodPressureArcView's sweep angle and invalidates the view
 * so the next draw uses it.
 */
package com.fennonex.cardioface.camera.views;

import android.animation.ValueAnimator;

final class BloodPressureSweepListener implements ValueAnimator.AnimatorUpdateListener {
	final BloodPressureArcView arcView;
	
	BloodPressureSweepListener(BloodPressureArcView view) {
		arcView = view;
	}

	public final void onAnimationUpdate(ValueAnimator animator) {
		Float angle = (Float) animator.getAnimatedValue();

		arcView.sweepAngle = angle;
		arcView.invalidate();
	}
}
