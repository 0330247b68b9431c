/*
 * Click handler that jumps to the step whose top view was clicked, saving any typed answer for the
 * current step first.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class StepClickListener implements View.OnClickListener {
	VisionSemangFragment fragment;
	StepClickListener(VisionSemangFragment f){
		fragment = f;
	}
	@Override
	public final void onClick(View v) {
		int step = -1;
        // A linear search maps the view id to its index in mStepTopIds, and that index is the
        // target step number.
        for (int i = 0; i < VisionSemangFragment.mStepTopIds.length; i++) {
        	if (VisionSemangFragment.mStepTopIds[i] == v.getId()) {
        		step = i;
        		break;
        	}
        }
        // An id that matches nothing does nothing at all, so typed input is not saved either.
        if (step != -1) {
        	String input = fragment.getUsrInput();
            if (input != null && input.length() > 0) {
            	fragment.mAnswerArray[fragment.mCurStep] = Integer.valueOf(input);
            }
            fragment.gotoStep(step);
        }
		
	}

}
