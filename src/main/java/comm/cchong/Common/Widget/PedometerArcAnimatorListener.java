/*
 * On each animation frame, stores the animator's Integer value as the PedometerArcView mIndexSweep
 * and invalidates the view so the next draw uses it.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;

final class PedometerArcAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	final PedometerArcView view;

	PedometerArcAnimatorListener(PedometerArcView arcView)
	{
		this.view = arcView;
	}

	public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
	{
		this.view.mIndexSweep = (Integer)paramValueAnimator.getAnimatedValue();
		this.view.invalidate();
	}
}
