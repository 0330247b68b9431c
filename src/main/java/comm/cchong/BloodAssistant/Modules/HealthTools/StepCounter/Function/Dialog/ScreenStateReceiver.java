/*
 * Compares the pedometer's last peak count at screen-off with the count at screen-on, and passes a
 * true or false result to the registered StateCallback.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.G7Annotation.Service.SV;

// Reports whether at least 3 steps were counted while the screen was off
final class ScreenStateReceiver extends BroadcastReceiver {

	private StateCallback stateCallback;
	/**
	 * Peak count captured at the last screen-off; it stays 0 if a screen-on arrives first.
	 */
	private long screenOffPeak;
	
	private static long readLastPeakNum() {
		return PedometerManager.sharedInstance().getLastPeakNum();
	}
	
	private void notifyState(boolean donot) {
		if (stateCallback != null) stateCallback.onStateChanged(donot);
	}
	
	public final void setStateCallback(StateCallback callback) {
		stateCallback = callback;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			screenOffPeak = readLastPeakNum();
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			// If no pedometer intent can be resolved, the receiver reports false without comparing
			// counts.
			if (SV.getIntentFromId(context, "pedometer") == null) {
				notifyState(false);
				return;
			}
			long curPeak = readLastPeakNum();
			long diff = curPeak - screenOffPeak;
			// Example: a count of 120 at screen-off and 123 at screen-on gives a diff of 3 and
			// reports true, while 122 reports false.
			if (diff >= 3) {
                notifyState(true);
			} else {
                notifyState(false);
			}
		}
	}
	
	private ScreenStateReceiver() {
		
	}

	ScreenStateReceiver(byte b) {
		this();
	}
}
