/*
 * When the animation ends, this passes the fragment's curHr to the final-value callback and stops
 * and clears the mask arc's animation. The other three events do nothing.
 */
package com.fennonex.cardioface;

import android.animation.Animator;

final class OxygenAnimatorListener implements Animator.AnimatorListener {
	final OxygenFragment fragment;
	
	OxygenAnimatorListener(OxygenFragment activity) {
		super();
		fragment = activity;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {

		// Animator calls onAnimationEnd after onAnimationCancel too, so this flag keeps a
		// cancelled run from reporting.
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
