/*
 * Shares the result to the Weixin platform on tap after confirming that the Weixin app supports
 * sharing.
 */
package comm.cchong.Measure.lungsbreathe;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class WeixinClickListener implements View.OnClickListener {
    final LungsBreatheResultActivity activity;

    WeixinClickListener(LungsBreatheResultActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        // Without that support, a no_weixin_app toast is shown and nothing is shared, the same
        // rule FriendsClickListener applies.
        if (!WeixinSharePlatform.isWXAppSupported(activity)) {
            activity.showToast(activity.getString(R.string.no_weixin_app));
        } else {
            activity.checkAndShare(activity.mWeixinPlatform);
        }
    }
}
