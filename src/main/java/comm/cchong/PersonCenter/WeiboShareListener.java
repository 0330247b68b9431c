/*
 * Receives Weibo share results for UserCenterFragment and posts a toast runnable through
 * runOnUiThread. It posts ShowShareSuccessRunnable on success, or ShareToastRunnable with the
 * error text on failure.
 */
package comm.cchong.PersonCenter;

import android.app.Activity;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class WeiboShareListener implements WeiboShareCallback
{
    final UserCenterFragment fragment;

    WeiboShareListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWeiboShareOK() {
        Activity activity = this.fragment.getActivity();
        // A null activity means the fragment is not attached, so the result is dropped instead of
        // posting the runnable.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ShowShareSuccessRunnable(this));
    }

    @Override
    public final void onWeiboShareFailed(final String error) {
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ShareToastRunnable(this, error));
    }
}
