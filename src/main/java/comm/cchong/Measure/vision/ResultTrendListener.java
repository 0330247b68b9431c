/*
 * Opens the trend of colour game results, the same action as NaviLineListener, attached to another
 * view.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class ResultTrendListener implements View.OnClickListener {
    final VisionColorGameResultActivity activity;

    ResultTrendListener(VisionColorGameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.gotoResultTrend();
    }
}
