/*
 * Click handler that saves the typed answer for the current step of a VisionSemangFragment and
 * moves to the next step, or warns when nothing was typed.
 */
package comm.cchong.Measure.vision;

import android.view.View;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

final class EnterBtnListener implements View.OnClickListener {
	VisionSemangFragment fragment;
	EnterBtnListener(VisionSemangFragment f){
		fragment = f;
	}
	@Override
	public final void onClick(View v) {
		String input = fragment.getUsrInput();
        // Null or empty input shows a long hint toast and leaves the step and stored answers
        // unchanged.
        if (input == null || input.length() <= 0) {
        	Toast.makeText(fragment.getActivity(),
        			fragment.getResources().getString(
        					R.string.cc_measure_check_semang_input_hint),
				    Toast.LENGTH_LONG).show();
        } else {
        	fragment.mAnswerArray[fragment.mCurStep] = Integer.valueOf(input);
        	fragment.gotoStep(fragment.mCurStep + 1);
        }
	}
}
