/*
 * On click, checks WeixinSharePlatform.isWXAppSupported. Without support it shows the
 * no_weixin_app toast and does not share; otherwise it shares through the activity's
 * mFriendsPlatform.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class XinliZibizhengFriendsShareClickListener implements View.OnClickListener
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengFriendsShareClickListener(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0)
	{
    	if (!WeixinSharePlatform.isWXAppSupported(activity)) {
    		activity.showToast(activity.getString(R.string.no_weixin_app));
    	} else {
    		activity.checkAndShare(activity.mFriendsPlatform);
    	}
	}
}
