/*
 * A click opens the list of apps for sharing the colour game result, through gotoShareApp.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class ShareNaviListener implements View.OnClickListener {
    final VisionColorGameResultActivity activity;

    ShareNaviListener(VisionColorGameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.gotoShareApp();
    }
}
