/*
 * Share result callback for the detail fragment. It hands each outcome to a toast task run on the
 * activity's UI thread, and does nothing when the fragment has no activity.
 */
package comm.cchong.BBS;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class WeiboShareListener
	implements WeiboShareCallback
{
	final BBSDetailFragment fragment;

	WeiboShareListener(BBSDetailFragment bbsdetailfragment)
	{
		fragment = bbsdetailfragment;
	}

	public final void onWeiboShareFailed(String string)
	{
		// getActivity returns null once the fragment is detached, so the result is dropped instead
		// of throwing.
		if (fragment.getActivity() == null)
			return;
		fragment.getActivity().runOnUiThread(new ShareFailedToastTask(this, string));
	}

	public final void onWeiboShareOK()
	{
		if (fragment.getActivity() == null)
			return;
		fragment.getActivity().runOnUiThread(new ShareSuccessToastTask(this));
	}
}
