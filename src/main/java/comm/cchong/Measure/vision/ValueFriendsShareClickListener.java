/*
 * Shares the vision-value result through the activity's mFriendsPlatform, but first checks that
 * the Weixin app is supported. If it is not, the user sees a toast instead.
 */
package comm.cchong.Measure.vision;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class ValueFriendsShareClickListener implements View.OnClickListener {
    final VisionValueResultActivity activity;

    ValueFriendsShareClickListener(VisionValueResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The check comes first, so checkAndShare is reached only when the Weixin app is
        // supported.
        if (!WeixinSharePlatform.isWXAppSupported(this.activity)) {
            this.activity.showToast(this.activity.getString(R.string.no_weixin_app));
        } else {
            this.activity.checkAndShare(this.activity.mFriendsPlatform);
        }
    }
}
