/*
 * Starts sharing the result to QZone on click through the activity's checkAndShare, with no
 * installed-app check first.
 */
package comm.cchong.Measure;

import android.view.View;

class BodyWaveQZoneShareListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveQZoneShareListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkAndShare(this.activity.mQZonePlatform);
    }
}
