/*
 * Middle countdown step: shows "1" on the exercise's countdown text, then schedules CountdownStep0
 * one second later.
 */
package comm.cchong.HealthPlan.listen;

import android.os.Handler;

final class CountdownStep1 implements Runnable {
	final CountdownStep2	previous;
	CountdownStep1(final CountdownStep2 $) {
		previous = $;
	}
	public final void run() {
		previous.exerciseActivity.mTimeBack.setText("1");
		final Handler handler = new Handler();
		final Runnable nextStep = new CountdownStep0(this);
		handler.postDelayed(nextStep, 1000);
	}		
}
