/*
 * Share-to-friends button. When WeixinSharePlatform reports the app as unsupported, it shows the
 * no_weixin_app toast and stops. Otherwise it passes mFriendsPlatform to activity.checkAndShare.
 */
package comm.cchong.Measure.listening;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class FriendsShareClickListener implements View.OnClickListener
{
	FriendsShareClickListener(final ListenMeasureResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // Checked first, so checkAndShare is only reached when support is reported.
        if (!WeixinSharePlatform.isWXAppSupported(activity)) {
            activity.showToast(activity.getString(R.string.no_weixin_app));
            return;
        }
        activity.checkAndShare(activity.mFriendsPlatform);
    }
    
    final ListenMeasureResultActivity activity;
}
