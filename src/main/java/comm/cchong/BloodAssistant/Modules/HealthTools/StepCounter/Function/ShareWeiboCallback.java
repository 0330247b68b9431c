/*
 * Receives Weibo share results and posts a toast runnable to the UI thread. When the fragment has
 * no activity, so it is detached, the result is dropped.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class ShareWeiboCallback implements WeiboShareCallback {
	final PedometerStaticFragment fragment;
  
	ShareWeiboCallback(final PedometerStaticFragment fragment) {
		super();
		this.fragment = fragment;
	}
  
	@Override
	public final void onWeiboShareFailed(final String message) {
		if (fragment.getActivity() == null)
			return;
		fragment.getActivity().runOnUiThread(new ShareResultRunnable(this, message));
	}
  
	@Override
	public final void onWeiboShareOK() {
		if (fragment.getActivity() == null)
			return;
		fragment.getActivity().runOnUiThread(new ShareSuccessRunnable(this));
	}
}
