/*
 * Click handler that forwards every click to the owning two-bar chart activity's addEditData
 * method, whatever view was clicked.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

final class AddEditDataClickListener implements View.OnClickListener {
        final HistoryTwoBarChartActivity activity;
        
        AddEditDataClickListener(HistoryTwoBarChartActivity this$0) {
            this.activity = this$0;
        }
        
        @Override
        public final void onClick(View v) {
            this.activity.addEditData();
        }
    }
