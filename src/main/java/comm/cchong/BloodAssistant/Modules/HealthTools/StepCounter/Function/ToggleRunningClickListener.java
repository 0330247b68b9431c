/*
 * Toggles step detection through the singleton, then calls setRunningResource, so it runs after
 * the running state has changed.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;

final class ToggleRunningClickListener implements View.OnClickListener {
	final PedometerFunctionFragment fragment;
	
	ToggleRunningClickListener(PedometerFunctionFragment fragment) {
		this.fragment = fragment;
	}
  
	public final void onClick(View view) {
	  PedometerManager.sharedInstance().toggleRunning(fragment.getActivity());
	  fragment.mStateComponent.setRunningResource();
	}
}
