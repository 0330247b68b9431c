/*
 * Receives Weibo share outcomes for the measure menu and posts the matching toast runnable to the
 * UI thread. If the fragment has no activity at that moment, the outcome is dropped without a
 * toast.
 */
package comm.cchong.Measure;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

class MenuShareCallback implements WeiboShareCallback {
    final MeasureMenuFragment fragment;

    MenuShareCallback(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWeiboShareOK() {
        if (this.fragment.getActivity() == null)
            return;
        this.fragment.getActivity().runOnUiThread(new MenuShareSuccessRunnable(this));
    }

    @Override
    public void onWeiboShareFailed(String tip) {
        if (this.fragment.getActivity() == null)
            return;
        this.fragment.getActivity().runOnUiThread(new MenuShareFailureRunnable(this, tip));
    }
}
