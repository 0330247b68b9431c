/*
 * Range input dialog for entering a hearing range by hand. On confirm it stores both ends as one
 * listen record tagged "type:hand;" and makes the chart activity reload.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.RangeInputDialog;

final class ListenRangeInputDialog extends RangeInputDialog {
        final HistoryTwoBarChartActivity activity;
        
        ListenRangeInputDialog(HistoryTwoBarChartActivity this$0, Context ctx, String str1) {
            super(ctx, 20.0f, 20000.0f, 20.0f, 20000.0f, str1);
            this.activity = this$0;
        }
        
        @Override
        public final void onOk(float max, float min) {
            super.onOk(max, min);
            // Both ends are truncated and joined max first: max 16000.7 and min 20.0 give
            // "16000~20".
            String value = ((int)max) + "~" + ((int)min);
            DataWriter.writeDataWithExtra(this.activity, "listen", value, "type:hand;");
            this.activity.refreshData();
        }
    }
