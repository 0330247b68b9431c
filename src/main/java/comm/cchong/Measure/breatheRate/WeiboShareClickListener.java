/*
 * Starts a share of the result through the activity's mWeiboPlatform, without checking first
 * whether an app is installed.
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;

final class WeiboShareClickListener implements View.OnClickListener {
    final BreathRateResultActivity activity;

    WeiboShareClickListener(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.checkAndShare(this.activity.mWeiboPlatform);
    }
}
