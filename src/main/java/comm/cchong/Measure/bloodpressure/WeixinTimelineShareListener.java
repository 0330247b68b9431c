/*
 * Click listener for the Weixin timeline button: if WeixinSharePlatform.isWXAppSupported fails, it
 * shows the no_weixin_app toast and returns; otherwise it shares through mFriendsPlatform via
 * checkAndShare.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class WeixinTimelineShareListener implements View.OnClickListener {
    private final BloodPressureResultActivity activity;

    WeixinTimelineShareListener(BloodPressureResultActivity bloodPressureResultActivity) {
        activity = bloodPressureResultActivity;
    }

    @Override
    public final void onClick(View paramView) {
        if (!WeixinSharePlatform.isWXAppSupported(activity)) {
            activity.showToast(activity.getString(R.string.no_weixin_app));
            return;
        }
        activity.checkAndShare(activity.mFriendsPlatform);
    }
}
