/*
 * Runnable that shows the share-success string as a toast on the listener's fragment;
 * WeiboShareListener posts it to the UI thread.
 */
package comm.cchong.BBS;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessToastTask
	implements Runnable
{
	final WeiboShareListener listener;

	ShareSuccessToastTask(WeiboShareListener weiboshareListener)
	{
		listener = weiboshareListener;
	}

	public final void run()
	{
		listener.fragment.showToast(listener.fragment.getString(R.string.share_success));
	}
}
