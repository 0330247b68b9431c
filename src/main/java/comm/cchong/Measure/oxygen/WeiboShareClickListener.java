/*
 * Share button that hands mWeiboPlatform straight to checkAndShare, with no installed-app check
 * first.
 */
package comm.cchong.Measure.oxygen;

import android.view.View;

final class WeiboShareClickListener implements View.OnClickListener {
    final OxygenResultActivity activity;

    WeiboShareClickListener(OxygenResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.checkAndShare(this.activity.mWeiboPlatform);
    }
}
