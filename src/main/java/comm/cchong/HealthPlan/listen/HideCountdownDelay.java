/*
 * Hides the countdown text after "0", then waits three seconds before running PlayContentRunnable.
 */
package comm.cchong.HealthPlan.listen;

import android.os.Handler;
import android.view.View;

final class HideCountdownDelay implements Runnable {
	final CountdownStep0	previous;
	HideCountdownDelay(final CountdownStep0 $) {
		previous = $;
	}
	public final void run() {
		// The activity is reached by walking three previous links back to CountdownStep2, which
		// holds the only direct reference.
		previous.previous.previous.exerciseActivity.mTimeBack.setVisibility(View.INVISIBLE);
		final Handler handler = new Handler();
		final Runnable nextStep = new PlayContentRunnable(this);
		handler.postDelayed(nextStep, 3000);
	}		
}
