/*
 * Maps a tap on a step's image or text to mState: left sets 0, both sets 1 and right sets 2. Any
 * other view leaves mState unchanged, and updateStepChange runs in every case.
 */
package comm.cchong.Measure.listening;

import android.view.View;

final class StepSelectClickListener implements View.OnClickListener
{
	StepSelectClickListener(final ListenMeasureFragment fragment) {
        this.fragment = fragment;
    }
    
	@Override
    public final void onClick(View view) 
	{
        if (view == fragment.mLeftTxt || view == fragment.mLeftImg) 
        {
        	fragment.mState = 0;
        } 
        else 
        {
            // The "both" views are tested before the right views, so the nesting puts 1 in the
            // else branch.
            if (view != fragment.mBothImg && view != fragment.mBothTxt) 
            {
                if (view == fragment.mRightImg || view == fragment.mRightTxt) 
                {
                	fragment.mState = 2;
                } 
            }
            else 
            {
            	fragment.mState = 1;
            }
        }
        
        fragment.updateStepChange();
    }
    
    final ListenMeasureFragment fragment;
}
