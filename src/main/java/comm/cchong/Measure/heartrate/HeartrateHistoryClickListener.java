/*
 * Opens the history bar chart for heart-rate records. It passes "heartRate", the key the measuring
 * code writes records under, as the type, and the localized heart-rate label as the name.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HeartrateHistoryClickListener implements View.OnClickListener {
   final HeartrateResultActivity activity;

   HeartrateHistoryClickListener(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      NV.o(this.activity, HistoryBarChartActivity.class, "type", "heartRate", "type_name", this.activity.getString(R.string.cc_data_heartrate));
   }
}
