/*
 * Weixin share button. When WeixinSharePlatform reports the app as unsupported, it shows the
 * no_weixin_app toast and returns. Otherwise it passes mWeixinPlatform to activity.checkAndShare.
 */
package comm.cchong.Measure.listening;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class WeixinShareClickListener implements View.OnClickListener
{
	WeixinShareClickListener(final ListenMeasureResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // The check comes before sharing, so checkAndShare is never called when support is
        // reported missing.
        if (!WeixinSharePlatform.isWXAppSupported(activity)) {
            activity.showToast(activity.getString(R.string.no_weixin_app));
            return;
        }
        activity.checkAndShare(activity.mWeixinPlatform);
    }
    
    final ListenMeasureResultActivity activity;
}
