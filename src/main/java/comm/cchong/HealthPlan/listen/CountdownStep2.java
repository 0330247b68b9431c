/*
 * First countdown step: shows "2" on the exercise's countdown text and schedules CountdownStep1
 * one second later, keeping itself as the chain's root.
 */
package comm.cchong.HealthPlan.listen;

import android.os.Handler;

final class CountdownStep2 implements Runnable {
	final ListenTrainExericeActivity	exerciseActivity;
	CountdownStep2(final ListenTrainExericeActivity $) {
		exerciseActivity = $;
	}
	public final void run() {
		exerciseActivity.mTimeBack.setText("2");
		final Handler handler = new Handler();
		final Runnable nextStep = new CountdownStep1(this);
		handler.postDelayed(nextStep, 1000);
	}		
}
