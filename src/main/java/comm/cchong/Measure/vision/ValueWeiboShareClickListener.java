/*
 * Starts a share of the vision-value result through mWeiboPlatform, calling checkAndShare without
 * any app availability check.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class ValueWeiboShareClickListener implements View.OnClickListener {
    final VisionValueResultActivity activity;

    ValueWeiboShareClickListener(VisionValueResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.checkAndShare(this.activity.mWeiboPlatform);
    }
}
