/*
 * Share button handler for the result screen. When WeixinSharePlatform reports support, it shares
 * through the activity's mWeixinPlatform via checkAndShare. Otherwise it shows the no_weixin_app
 * toast.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class WeixinShareClickListener implements View.OnClickListener
{
	final BloodPressureResultActivity activity;
    
	WeixinShareClickListener(BloodPressureResultActivity bloodpressureresultactivity)
	{
		activity = bloodpressureresultactivity;
	}

	@Override
	public final void onClick(View view)
	{
		if (WeixinSharePlatform.isWXAppSupported(activity))
			activity.checkAndShare(activity.mWeixinPlatform);
		else
			activity.showToast(activity.getString(R.string.no_weixin_app));
	}
}
