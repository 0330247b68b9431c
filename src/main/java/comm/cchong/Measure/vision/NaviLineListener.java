/*
 * A click opens the trend of past colour game results through the result page's gotoResultTrend.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class NaviLineListener implements View.OnClickListener {
    final VisionColorGameResultActivity activity;

    NaviLineListener(VisionColorGameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.gotoResultTrend();
    }
}
