/*
 * Receives the single boolean result that ScreenStateReceiver sends on each screen-on.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

interface StateCallback {
	public void onStateChanged(boolean running);
}
