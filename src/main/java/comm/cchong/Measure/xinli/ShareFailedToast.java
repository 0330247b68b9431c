/*
 * Runnable that WeiboShareCallback posts to the UI thread. It shows the message it was given, or
 * the share_failed string when that message is null or empty.
 */
package comm.cchong.Measure.xinli;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareFailedToast implements Runnable
{
	final WeiboShareCallback holder;
	final String message;
	
	ShareFailedToast(WeiboShareCallback holder, String message)
	{
		this.holder = holder;
		this.message = message;
	}

	@Override
	public final void run()
	{
		if (TextUtils.isEmpty(this.message))
			this.holder.activity.showToast(this.holder.activity.getString(R.string.share_failed));
		else
			this.holder.activity.showToast(this.message);
	}
}
