/*
 * Stops the mask arc's animation, sets its end angle to 270 and hides the second guide text,
 * returning the breath-rate screen to its idle look.
 */
package com.fennonex.cardioface;

import android.view.View;

final class BreathRateResetRunnable implements Runnable {
	final BreathRateCardioFragment fragment;	
	
	BreathRateResetRunnable(BreathRateCardioFragment activity) {
		super();
		fragment = activity;
	}

	@Override
	public final void run() {
		fragment.mArcViewMask.stopAnimation();
		fragment.mArcViewMask.setDegreeTo(270);
		
		fragment.mGuideTxt2.setVisibility(View.INVISIBLE);		
	}
}
