/*
 * Starts a share of the vision result through mWeiboPlatform, calling checkAndShare without any
 * app availability check.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class VisionWeiboShareClickListener implements View.OnClickListener {
    final VisionSeruoResultActivity activity;

    VisionWeiboShareClickListener(VisionSeruoResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.checkAndShare(this.activity.mWeiboPlatform);
    }
}
