/*
 * Dismiss listener that has the PedometerFunctionFragment refresh its setting button when the
 * dialog closes.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog.DismissListener;

final class SettingDismissListener implements DismissListener {
	final PedometerFunctionFragment fragment;
	
	SettingDismissListener(final PedometerFunctionFragment fragment) {
		super();
		this.fragment = fragment;
	}
  
	public final void onDismiss() {
		fragment.updateSettingBtn();
	}
}
