/*
 * Weibo share callback for the health plan fragment that hands each result to the UI thread as a
 * toast runnable.
 */
package comm.cchong.HealthPlan;

import android.app.Activity;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class HealthShareListener implements WeiboShareCallback {
    final HealthPlanFragment fragment;

    HealthShareListener(HealthPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWeiboShareFailed(String errorMessage) {
        Activity activity = this.fragment.getActivity();
        // Skips the toast when the fragment is detached, since there is then no activity to run it
        // on.
        if (activity == null)
            return;
        activity.runOnUiThread(new ShareFailureToast(this, errorMessage));
    }

    @Override
    public final void onWeiboShareOK() {
        Activity activity = this.fragment.getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new ShareSuccessToast(this));
    }
}
