/*
 * When an animation reported here ends, starts the activity's hide animation on the ball. Repeat
 * and start events do nothing.
 */
package comm.cchong.HealthPlan.vision;

import android.view.animation.Animation;

final class RandomBallAnimationListener implements Animation.AnimationListener {
	final VisionTrainRandomBallActivity activity;

	RandomBallAnimationListener(
			VisionTrainRandomBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// mAnimationHide is looked up only when the animation ends.
		this.activity.mBall.startAnimation(this.activity.mAnimationHide);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
