/*
 * Works like the next-arrow handler but goes to mCurStep - 1, saving typed input first so that
 * going back does not lose it.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class PreArrowListener implements View.OnClickListener {
	VisionSemangFragment fragment;
	PreArrowListener(VisionSemangFragment f){
		fragment = f;
	}
    public final void onClick(View v) {
    	
        String input = fragment.getUsrInput();
        if (input != null && input.length() > 0) {
        	fragment.mAnswerArray[fragment.mCurStep] = Integer.valueOf(input);
        }
        fragment.gotoStep(fragment.mCurStep - 1);
	}

}
