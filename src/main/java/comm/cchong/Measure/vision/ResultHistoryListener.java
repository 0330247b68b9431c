/*
 * Opens the history of colour game results, the same action as NaviBarListener, for another view
 * of the page.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class ResultHistoryListener implements View.OnClickListener {
    final VisionColorGameResultActivity activity;

    ResultHistoryListener(VisionColorGameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.gotoResultHistory();
    }
}
