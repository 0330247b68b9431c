/*
 * Delegates the share button click to EmokitResultActivity.gotoShareApp, using nothing from the
 * clicked view.
 */
package comm.cchong.Measure.emoface;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final EmokitResultActivity activity;

    ShareClickListener(EmokitResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.gotoShareApp();
    }
}
