/*
 * Share button that hands mQZonePlatform straight to checkAndShare, with no installed-app check
 * like the Weixin buttons have.
 */
package comm.cchong.Measure.oxygen;

import android.view.View;

final class QZoneShareClickListener implements View.OnClickListener {
    final OxygenResultActivity activity;

    QZoneShareClickListener(OxygenResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.checkAndShare(this.activity.mQZonePlatform);
    }
}
