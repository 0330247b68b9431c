/*
 * When the watched animation ends and the activity's mbQuit is false, schedules
 * CloseEyeSoundRunnable after a random delay; once mbQuit is set, no further sound is scheduled
 * from here.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import java.util.Random;

final class CloseEyeShowListener implements AnimationListener
{

	CloseEyeShowListener(VisionTrainCloseTwoEyeActivity visionTrainCloseTwoEyeActivity)
	{
		activity=visionTrainCloseTwoEyeActivity;
	}

	final VisionTrainCloseTwoEyeActivity activity;
	
	@Override
	public final void onAnimationEnd(Animation arg0) 
	{
		if(!activity.mbQuit){
			
			Random r =new Random(System.currentTimeMillis());
			// nextInt(3000) yields 0 to 2999, so with the 1000 ms floor the delay runs from 1000
			// to 3999 ms, e.g. 1742 gives 2742 ms.
			int nextTime=r.nextInt(3000);
			
			new Handler().postDelayed(new CloseEyeSoundRunnable(this), 1000+nextTime);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation arg0)
	{
	}

	@Override
	public final void onAnimationStart(Animation arg0)
	{
	}

}
