/*
 * Click listener bound to a PedometerFunctionFragment; its onClick does nothing, so clicks on the
 * view it is set on have no effect.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.view.View;

final class FunctionEmptyClickListener implements View.OnClickListener {
	final PedometerFunctionFragment fragment;
	
	FunctionEmptyClickListener(PedometerFunctionFragment fragment) {
		this.fragment = fragment;
	}
  
	public final void onClick(View view) {
	}
}
