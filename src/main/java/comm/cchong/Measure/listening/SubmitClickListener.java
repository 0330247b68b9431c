/*
 * Handles the submit button. Only mbValid[1] decides whether submitting is allowed; without it a
 * long toast asks for a selection. Otherwise it stores the data and, when mCb is set, adds 3 to
 * the score and syncs getWriteData(). When mbShowResult is set, it opens
 * ListenMeasureResultActivity with the range of the selected step.
 */
package comm.cchong.Measure.listening;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

final class SubmitClickListener implements View.OnClickListener
{
    SubmitClickListener(final ListenMeasureFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) 
    {
    	// Index 1 is checked whatever mState currently is.
    	if (!(fragment.mbValid[1]))
        {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_listen_no_select), Toast.LENGTH_LONG).show();
        }
        else
        {
        	fragment.storeData();
        	if(fragment.mCb!=null)
        	{
        		fragment.mCb.addScore(3);
        		fragment.mCb.syncResult(0, 0, fragment.getWriteData());
        	}

        	if(fragment.mbShowResult)
        	{
	            Bundle localBundle = new Bundle();
	            // valueStart and valueEnd come from the current mState, which is not necessarily
	            // index 1.
	            int [] aarrayOfInt = fragment.mResultBegin;
	            int i = fragment.mState;
	            localBundle.putInt("valueStart", aarrayOfInt[i]);
	            int [] aarrayOfInt2 = fragment.mResultEnd;
	            int j = fragment.mState;
	            localBundle.putInt("valueEnd", aarrayOfInt2[j]);
	            Intent localIntent = new Intent(fragment.getActivity(), ListenMeasureResultActivity.class);
	            localIntent.putExtras(localBundle);
	            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
	            // ListenMeasureResultActivity in the task instead of stacking a new one on top.
	            localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            fragment.startActivity(localIntent);
        	}
        }
    }
    
    final ListenMeasureFragment fragment;
}
