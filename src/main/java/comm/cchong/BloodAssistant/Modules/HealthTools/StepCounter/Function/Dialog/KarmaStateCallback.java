/*
 * Passes a screen-state result on to PedometerKarmaDialog, then unregisters and clears the
 * dialog's broadcast receiver so no later results arrive.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

final class KarmaStateCallback implements StateCallback {
	KarmaStateCallback(PedometerKarmaDialog dialog) {
		this.karmaDialog = dialog;
	}

	@Override
	public void onStateChanged(boolean running) {
		karmaDialog.setState(running);
		
		karmaDialog.mPedometerActivity.unregisterReceiver(karmaDialog.mBroadcastReceiver);
		karmaDialog.mBroadcastReceiver = null;
	}

	final PedometerKarmaDialog karmaDialog;
}
