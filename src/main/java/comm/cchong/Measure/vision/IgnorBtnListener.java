/*
 * Click handler that records -1 as the current step's answer, whatever was typed, and then moves
 * to the next step.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class IgnorBtnListener implements View.OnClickListener {
	VisionSemangFragment fragment;
	IgnorBtnListener(VisionSemangFragment f){
		fragment = f;
	}
	@Override
	public final void onClick(View v) {
		
		fragment.mAnswerArray[fragment.mCurStep] = -1;
        fragment.gotoStep(fragment.mCurStep + 1);
		
	}

}
