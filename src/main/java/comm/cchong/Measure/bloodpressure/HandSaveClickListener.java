/*
 * Saves a reading picked by hand from the fragment's two galleries, then returns to
 * BloodPressureResultActivity with the values.
 */
package comm.cchong.Measure.bloodpressure;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class HandSaveClickListener implements View.OnClickListener
{
    final BloodPressureHandMeasureFragment fragment;

    HandSaveClickListener(BloodPressureHandMeasureFragment bloodpressurehandmeasurefragment)
    {
        super();
        fragment = bloodpressurehandmeasurefragment;
    }

    @Override
    public final void onClick(View view)
    {
    	// Each value is the gallery position plus a fragment minimum. For example, a minimum of 60
    	// and position 20 give 80.
    	int high = BloodPressureHandMeasureFragment.MIN_HEIGHT + fragment.mHighGallery.getSelectedItemPosition();
    	int low = BloodPressureHandMeasureFragment.MIN_WEIGHT + fragment.mLowGallery.getSelectedItemPosition();
    	
        // The reading is stored as "high/low" text, for example "120/80", tagged as a mobile
        // measurement.
        DataWriter.writeDataWithExtra(fragment.getActivity(), "bloodPressure", high + "/" + low, "type:mobile;");
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_check_data_had_store), 0).show();
        
        Intent gobackIntent = new Intent(fragment.getActivity(), BloodPressureResultActivity.class);
        gobackIntent.putExtra("high", high);
        gobackIntent.putExtra("low", low);
        // If a BloodPressureResultActivity is already in the task, CLEAR_TOP closes the screens
        // above it instead of stacking a new copy. The high and low extras reach it either way.
        gobackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(gobackIntent);
    }
}
