/*
 * Callback that StepCounterUserInfoDialog invokes after saving, just before it dismisses itself.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

public interface DismissListener {
	public void onDismiss();
}
