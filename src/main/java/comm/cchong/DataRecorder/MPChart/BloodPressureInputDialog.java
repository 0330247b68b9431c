/*
 * Range input dialog for entering a blood pressure reading by hand. On confirm it stores both ends
 * as one bloodPressure record tagged "type:hand;" and then makes the owning chart activity reload.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.RangeInputDialog;

final class BloodPressureInputDialog extends RangeInputDialog {
        final HistoryTwoBarChartActivity activity;
        
        BloodPressureInputDialog(HistoryTwoBarChartActivity this$0, Context ctx, String str1) {
            super(ctx, 30.0f, 250.0f, 75.0f, 115.0f, str1);
            this.activity = this$0;
        }
        
        @Override
        public final void onOk(float max, float min) {
            super.onOk(max, min);
            // Both ends are truncated and joined min first with a slash. For example, min 79.6 and
            // max 121.2 give "79/121", the two-part form DataRecordAdapter splits on "/".
            String value = ((int) min) + "/" + ((int) max);
            DataWriter.writeDataWithExtra(this.activity, "bloodPressure", value, "type:hand;");
            this.activity.refreshData();
        }
    }
