/*
 * Animation listener that, each time the animation it watches ends, starts the activity's
 * mAnimationHide on mBall; start and repeat events do nothing.
 */
package comm.cchong.HealthPlan.vision;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class BlindMoveHideListener implements AnimationListener
{

	BlindMoveHideListener(VisionTrainBlindMoveActivity blind) {
		this.activity = blind;
	}

	final VisionTrainBlindMoveActivity activity;
	@Override
	public final void onAnimationEnd(Animation arg0) {
		
		// If this listener is attached to mAnimationHide itself, this call restarts it at every
		// end.
		activity.mBall.startAnimation(activity.mAnimationHide);
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public final void onAnimationStart(Animation arg0) {
	}

}
