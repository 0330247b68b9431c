/*
 * When an animation ends, this reports the fragment's curHr as the final value and stops and
 * clears the mask arc's animation. The cancel, repeat and start events do nothing.
 */
package com.fennonex.cardioface;

import android.animation.Animator;

final class BreathRateAnimatorListener implements Animator.AnimatorListener {
	final BreathRateCardioFragment fragment;
	
	BreathRateAnimatorListener(BreathRateCardioFragment activity) {
		super();
		fragment = activity;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {

		// Animator calls onAnimationEnd after a cancel as well, so the fragment's cancelled flag
		// is what keeps a cancelled run from reporting.
		if (!fragment.cancelled) {
			fragment.callbackUpdateFinalHeartrate222(fragment.curHr);
			
			fragment.mArcViewMask.stopAnimation();
			fragment.mArcViewMask.clearAnimation();
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}

}
