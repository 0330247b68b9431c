/*
 * Click listener that opens HistoryTwoBarChartActivity for stored "bloodPressure" records. It
 * passes the record type, a display name, and the labels for the left and right bars, all taken
 * from string resources.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HistoryChartClickListener
    implements android.view.View.OnClickListener
{

    final BloodPressureResultActivity activity;

    HistoryChartClickListener(BloodPressureResultActivity bloodpressureresultactivity)
    {
        super();
        activity = bloodpressureresultactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The label strings are looked up at click time, so they follow the resources current when
        // the tap happens.
        NV.o(activity, HistoryTwoBarChartActivity.class, new Object[] {
            "type", "bloodPressure", "type_name", activity.getString(R.string.cc_data_bloodpress), "unit_left", activity.getString(R.string.cc_data_bloodpress_high), "unit_right", activity.getString(R.string.cc_data_bloodpress_low)
        });
    }
}
