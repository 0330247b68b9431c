/*
 * Runs on the UI thread after a successful share and toasts the share_success string through the
 * parent's activity.
 */
package comm.cchong.Measure.vision;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessRunnable implements Runnable
{
	final ShareCallbackImpl parent;

	ShareSuccessRunnable(ShareCallbackImpl _parent)
	{
		parent = _parent;
	}

	@Override
	public final void run()
	{
		parent.activity.showToast(parent.activity.getString(R.string.share_success));
	}
}
