/*
 * Shows a share-failure toast on the result activity. It uses the given message when it has text,
 * and the generic share_failed string when the message is null or empty.
 */
package comm.cchong.Measure.xinli;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class XinliYiyuzhengShareFailedToast implements Runnable
{
	final XinliYiyuzhengWeiboShareCallback shareListener;
	final String message;
	XinliYiyuzhengShareFailedToast(XinliYiyuzhengWeiboShareCallback shareListener, String message)
	{
		this.shareListener = shareListener;
		this.message = message;
	}
	@Override
	public final void run()
	{
		if (TextUtils.isEmpty(message))
		{
			shareListener.activity.showToast(shareListener.activity.getString(R.string.share_failed));
		}
		else
		{
			shareListener.activity.showToast(message);
		}
	}
}
