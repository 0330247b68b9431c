/*
 * Runnable that WeiboShareCallback posts to the UI thread to show the share_success string on its
 * activity.
 */
package comm.cchong.Measure.xinli;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessToast implements Runnable
{
	final WeiboShareCallback holder;
	ShareSuccessToast(WeiboShareCallback holder)
	{
		this.holder = holder;
	}

	@Override
	public final void run()
	{
		this.holder.activity.showToast(this.holder.activity.getString(R.string.share_success));
	}
}
