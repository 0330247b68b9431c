/*
 * Click handler that asks the owning chart activity for an intent to add a measurement and starts
 * it. A null intent makes the click do nothing.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

final class AddMeasureClickListener implements View.OnClickListener {
        final HistoryTwoBarChartActivity activity;
        
        AddMeasureClickListener(HistoryTwoBarChartActivity this$0) {
            this.activity = this$0;
        }
        
        @Override
        public final void onClick(View v) {
            Intent intent = this.activity.getAddMeasureIntent();
            if (intent != null) {
                this.activity.startActivity(intent);
            }
        }
    }
