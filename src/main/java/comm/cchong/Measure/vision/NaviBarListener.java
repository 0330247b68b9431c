/*
 * A click on the navigation bar of the colour game result page opens the history of past results.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class NaviBarListener implements View.OnClickListener {
    final VisionColorGameResultActivity activity;

    NaviBarListener(VisionColorGameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.gotoResultHistory();
    }
}
