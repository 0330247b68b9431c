/*
 * Click handler that passes the step history activity and the StepCounterHistoryBarChartActivity
 * class to NV.o on every click, ignoring the clicked view.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class OpenBarChartClickListener implements View.OnClickListener {
        final StepCounterHistoryGrapActivity activity;
        
        OpenBarChartClickListener(StepCounterHistoryGrapActivity this$0) {
            this.activity = this$0;
        }
        
        @Override
        public final void onClick(View v) {
            NV.o(this.activity, StepCounterHistoryBarChartActivity.class);
        }
    }
