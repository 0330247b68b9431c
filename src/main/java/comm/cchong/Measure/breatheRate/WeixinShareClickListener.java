/*
 * Shares through mWeixinPlatform only if WeixinSharePlatform reports the app as supported, and
 * otherwise toasts the no-app message. It differs from FriendsShareClickListener only in the
 * platform it passes.
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class WeixinShareClickListener implements View.OnClickListener {
    final BreathRateResultActivity activity;

    WeixinShareClickListener(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void onClick(View v) {
        if (WeixinSharePlatform.isWXAppSupported(this.activity)) {
            this.activity.checkAndShare(this.activity.mWeixinPlatform);
        } else {
            this.activity.showToast(this.activity.getString(R.string.no_weixin_app));
        }
    }
}
