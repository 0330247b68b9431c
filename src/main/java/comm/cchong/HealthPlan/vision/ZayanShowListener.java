/*
 * After the watched animation ends, waits a random 100 to 599 ms and then runs ZayanShowRunnable;
 * unlike CloseEyeShowListener, this listener does not check mbQuit.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import java.util.Random;

final class ZayanShowListener implements AnimationListener
{

	ZayanShowListener(VisionTrainZayanActivity visionTrainZayanActivity)
	{
		activity=visionTrainZayanActivity;
	}

	final VisionTrainZayanActivity activity;
	
	@Override
	public final void onAnimationEnd(Animation arg0) 
	{
		Random r =new Random(System.currentTimeMillis());
		
		// nextInt(500) yields 0 to 499, so with the 100 ms floor a draw of 230 gives a 330 ms
		// delay.
		int hideDelay=r.nextInt(500);

		new Handler().postDelayed(new ZayanShowRunnable(this), 100+hideDelay);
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
