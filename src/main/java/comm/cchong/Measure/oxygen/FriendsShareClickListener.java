/*
 * Share button for mFriendsPlatform. If WeixinSharePlatform.isWXAppSupported is false it shows the
 * no_weixin_app toast and stops. Otherwise it hands the platform to the activity's checkAndShare.
 */
package comm.cchong.Measure.oxygen;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class FriendsShareClickListener implements View.OnClickListener {
    final OxygenResultActivity activity;

    FriendsShareClickListener(OxygenResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!WeixinSharePlatform.isWXAppSupported(this.activity)) {
            this.activity.showToast(this.activity.getString(R.string.no_weixin_app));
            return;
        }
        this.activity.checkAndShare(this.activity.mFriendsPlatform);
    }
}
