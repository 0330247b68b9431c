/*
 * Widens the recorded frequency range of the selected step, mState, to include the current
 * frequency, then marks that step valid and refreshes the result view.
 */
package comm.cchong.Measure.listening;

import android.view.View;

final class RecordResultClickListener implements View.OnClickListener
{
    RecordResultClickListener(final ListenMeasureFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) 
    {
        // Zero means not yet set. For example, begin 0 and end 0 at 8000 Hz become 8000/8000, and
        // a later tap at 12000 Hz leaves begin 8000 and end 12000.
        if (fragment.mResultBegin[fragment.mState] == 0) {
            fragment.mResultBegin[fragment.mState] = fragment.frequency;
        }
        
        if (fragment.mResultEnd[fragment.mState] == 0) {
            fragment.mResultEnd[fragment.mState] = fragment.frequency;
        }
        
        if (fragment.mResultBegin[fragment.mState] > fragment.frequency) {
            fragment.mResultBegin[fragment.mState] = fragment.frequency;
        }
        
        if (fragment.mResultEnd[fragment.mState] < fragment.frequency) {
            fragment.mResultEnd[fragment.mState] = fragment.frequency;
        }
        
        fragment.mbValid[fragment.mState] = true;
        fragment.updateResultView();
    }
    
    final ListenMeasureFragment fragment;
}
