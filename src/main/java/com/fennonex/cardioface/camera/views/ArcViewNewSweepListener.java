/*
 * Copies each Float value of a ValueAnimator into the ArcViewNew's sweep angle and invalidates the
 * view so the arc is redrawn at that angle.
 */
package com.fennonex.cardioface.camera.views;

import android.animation.ValueAnimator;

final class ArcViewNewSweepListener implements
	      ValueAnimator.AnimatorUpdateListener
	  {
	    final ArcViewNew arcView;

	    ArcViewNewSweepListener(ArcViewNew view)
	    {
	      arcView = view;
	    }
	    
	    public final void onAnimationUpdate(ValueAnimator animator)
	    {
	      Float angle = (Float) animator.getAnimatedValue();
	      arcView.sweepAngle = angle;
	      arcView.invalidate();
	    }
	  }
