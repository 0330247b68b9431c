/*
 * Shares through checkAndShare when WeixinSharePlatform confirms a supported Weixin app, and
 * otherwise shows the no_weixin_app toast. It differs from FriendsShareClickListener only in the
 * platform it shares to.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class WeixinShareClickListener implements View.OnClickListener {
	final XinliKangyaResultActivity activity;

	WeixinShareClickListener(XinliKangyaResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!WeixinSharePlatform.isWXAppSupported(activity)) {
			activity.showToast(activity.getString(R.string.no_weixin_app));
		} else {
			activity.checkAndShare(activity.mWeixinPlatform);
		}
	}
}
