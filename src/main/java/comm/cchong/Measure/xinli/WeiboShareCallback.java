/*
 * Receives Weibo share outcomes and posts a ShareFailedToast or ShareSuccessToast through
 * runOnUiThread. The toast therefore runs on the UI thread whichever thread calls in.
 */
package comm.cchong.Measure.xinli;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;

final class WeiboShareCallback implements WeiboShareListener
{
	final XinliKangyaResultActivity activity;

	WeiboShareCallback(XinliKangyaResultActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onWeiboShareFailed(String errorMsg)
	{
		activity.runOnUiThread(new ShareFailedToast(this, errorMsg));
	}

	@Override
	public final void onWeiboShareOK()
	{
		activity.runOnUiThread(new ShareSuccessToast(this));
	}
}
