/*
 * Starts a share to the activity's friends platform only after WeixinSharePlatform reports a
 * supported Weixin app. Otherwise it shows the no_weixin_app toast and shares nothing.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class FriendsShareClickListener implements android.view.View.OnClickListener
{
	final XinliKangyaResultActivity activity;
	FriendsShareClickListener(XinliKangyaResultActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		if (!WeixinSharePlatform.isWXAppSupported(this.activity))
			this.activity.showToast(this.activity.getString(R.string.no_weixin_app));
		else
			this.activity.checkAndShare(this.activity.mFriendsPlatform);
	}
}
