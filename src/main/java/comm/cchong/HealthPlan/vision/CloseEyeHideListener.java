/*
 * Once the animation it watches ends, sets the activity's mBallCover to INVISIBLE so the cover
 * stays hidden; start and repeat events are ignored.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class CloseEyeHideListener implements AnimationListener
{

	CloseEyeHideListener(VisionTrainCloseTwoEyeActivity visionTrainCloseTwoEyeActivity) {
		activity=visionTrainCloseTwoEyeActivity;
	}

	final VisionTrainCloseTwoEyeActivity activity;
	@Override
	public final void onAnimationEnd(Animation arg0)
	{
		// INVISIBLE keeps the cover's layout space, unlike GONE, so neighbouring views do not
		// shift.
		activity.mBallCover.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation arg0)
	{
	}

	@Override
	public final void onAnimationStart(Animation arg0)
	{
	}

};
