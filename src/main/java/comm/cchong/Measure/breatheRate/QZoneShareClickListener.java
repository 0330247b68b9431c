/*
 * Starts a share of the result through the activity's mQZonePlatform, without checking first
 * whether an app is installed.
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;

final class QZoneShareClickListener implements View.OnClickListener {
    final BreathRateResultActivity activity;

    QZoneShareClickListener(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.checkAndShare(this.activity.mQZonePlatform);
    }
}
