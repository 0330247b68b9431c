/*
 * Reports the result of a Weibo share by posting a failure or success toast Runnable with
 * runOnUiThread. The toast then runs on the UI thread, whatever thread the callback arrives on.
 */
package comm.cchong.Measure.xinli;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class XinliYiyuzhengWeiboShareCallback implements WeiboShareCallback
{
	final XinliYiyuzhengResultActivity activity;
	XinliYiyuzhengWeiboShareCallback(XinliYiyuzhengResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onWeiboShareFailed(String errorMsg)
	{
		activity.runOnUiThread(new XinliYiyuzhengShareFailedToast(this, errorMsg));
	}

	@Override
	public final void onWeiboShareOK()
	{
		activity.runOnUiThread(new XinliYiyuzhengShareSuccessToast(this));
	}
}
