/*
 * Runnable that shows a share-failure toast on the fragment reached through the listener. It uses
 * the given message, or the generic share-failed string when the message is null or empty.
 */
package comm.cchong.BBS;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareFailedToastTask
	implements Runnable
{
	final String message;
	final WeiboShareListener listener;

	ShareFailedToastTask(WeiboShareListener weiboshareListener, String s)
	{
		listener = weiboshareListener;
		message = s;
	}

	public final void run()
	{
		if(TextUtils.isEmpty(message))
			listener.fragment.showToast(listener.fragment.getString(R.string.share_failed));
		else
			listener.fragment.showToast(message);
	}
}
