/*
 * Tap handler for mFriendsPlatform. When WeixinSharePlatform reports no supported app, it toasts
 * no_weixin_app and stops; otherwise the platform goes to checkAndShare.
 */
package comm.cchong.Measure.vision;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class FriendsShareClickListener implements View.OnClickListener
{
	final VisionSemangResultActivity activity;

	FriendsShareClickListener(VisionSemangResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (!WeixinSharePlatform.isWXAppSupported(activity))
		{
			activity.showToast(activity.getString(R.string.no_weixin_app));
			return;
		}
		activity.checkAndShare(activity.mFriendsPlatform);
	}
}
