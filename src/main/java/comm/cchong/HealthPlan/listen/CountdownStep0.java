/*
 * Final countdown step: shows "0", then hands off to HideCountdownDelay one second later through
 * the chain of previous links.
 */
package comm.cchong.HealthPlan.listen;

import android.os.Handler;

final class CountdownStep0 implements Runnable {
	final CountdownStep1	previous;
	CountdownStep0(final CountdownStep1 $) {
		previous = $;
	}
	public final void run() {
		previous.previous.exerciseActivity.mTimeBack.setText("0");
		final Handler handler = new Handler();
		final Runnable nextStep = new HideCountdownDelay(this);
		handler.postDelayed(nextStep, 1000);
	}		
}
