/*
 * Shares the result to the Weixin platform on click when the Weixin app is supported, and
 * otherwise shows the no-Weixin-app toast. It makes the same check as the friends listener.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

class BodyWaveWeixinShareListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveWeixinShareListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (WeixinSharePlatform.isWXAppSupported(this.activity)) {
            this.activity.checkAndShare(this.activity.mWeixinPlatform);
        } else {
            this.activity.showToast(this.activity.getString(R.string.no_weixin_app));
        }
    }
}
