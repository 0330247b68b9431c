/*
 * Choice dialog for recording a normal or abnormal result by hand for the bubble chart activity's
 * current type. The chosen option becomes the matching localized string, is stored with the
 * "type:hand;" tag, and the chart then reloads.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.ChoiceInputDialog;

final class BubbleChartInputDialog extends ChoiceInputDialog {
        final HistoryBubbleChartActivity activity;

        BubbleChartInputDialog(HistoryBubbleChartActivity this$0, Context ctx, String str1, String str2, String str3) {
            super(ctx, str1, str2, str3);
            this.activity = this$0;
        }

        @Override
        public final void onOk(int which) {
            super.onOk(which);
            // Only choice 1 records the abnormal string; index 0 and any other index record the
            // normal string.
            String value = this.activity.getString(R.string.cc_data_normal);
            if (which == 1) {
                value = this.activity.getString(R.string.cc_data_disnormal);
            }
            DataWriter.writeDataWithExtra(this.activity, this.activity.mType, value, "type:hand;");
            this.activity.refreshData();
        }
    }
