/*
 * Runs on the UI thread after a failed share and toasts the error text. When that text is null or
 * empty, it falls back to the share_failed string.
 */
package comm.cchong.Measure.vision;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareFailedRunnable implements Runnable
{
	final ShareCallbackImpl parent;
	final String text;

	ShareFailedRunnable(ShareCallbackImpl _parent, String _text)
	{
		parent = _parent;
		text = _text;
	}

	@Override
	public final void run()
	{
		if (TextUtils.isEmpty(text))
		{
			parent.activity.showToast(parent.activity.getString(R.string.share_failed));
		} 
		else
		{
			parent.activity.showToast(text);
		}
	}
}
