/*
 * WeiboShareCallback for VisionSeruoResultActivity that moves both outcomes onto the UI thread
 * with runOnUiThread. There, ShareFailedRunnable or ShareSuccessRunnable shows a toast.
 */
package comm.cchong.Measure.vision;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class ShareCallbackImpl implements WeiboShareCallback
{
	final VisionSeruoResultActivity activity;

	ShareCallbackImpl(VisionSeruoResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onWeiboShareFailed(String err)
	{
		activity.runOnUiThread(new ShareFailedRunnable(this, err));
	}

	@Override
	public final void onWeiboShareOK()
	{
		activity.runOnUiThread(new ShareSuccessRunnable(this));
	}
}
