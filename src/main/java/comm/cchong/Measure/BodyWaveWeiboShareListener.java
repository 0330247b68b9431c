/*
 * Starts sharing the result to Weibo on click through the activity's checkAndShare, skipping the
 * app-support check that the Weixin listeners make.
 */
package comm.cchong.Measure;

import android.view.View;

class BodyWaveWeiboShareListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveWeiboShareListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkAndShare(this.activity.mWeiboPlatform);
    }
}
