/*
 * Click handler that stores the typed answer when there is one and always moves to the next step.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class NextArrowListener implements View.OnClickListener {
	VisionSemangFragment fragment;
	NextArrowListener(VisionSemangFragment f){
		fragment = f;
	}
	@Override
	public final void onClick(View v) {
		String input = fragment.getUsrInput();
        // With empty input, any earlier answer for this step stays in mAnswerArray.
        if (input != null && input.length() > 0) {
        	fragment.mAnswerArray[fragment.mCurStep] = Integer.valueOf(input);
        }
        fragment.gotoStep(fragment.mCurStep + 1);
		
	}

}
