/*
 * Receives Weibo share results and posts a toast runnable to the activity, so the toast is shown
 * on the UI thread whichever thread reports.
 */
package comm.cchong.BBS.News;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;

final class WeiboShareCallback implements WeiboShareListener {
    final NewsDetailFragment fragment;

    WeiboShareCallback(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWeiboShareFailed(String errMsg) {
        // A fragment no longer attached has no activity, so the result is dropped instead of
        // crashing.
        if (this.fragment.getActivity() == null)
            return;
        this.fragment.getActivity().runOnUiThread(new ShareResultToast(this, errMsg));
    }

    @Override
    public final void onWeiboShareOK() {
        if (this.fragment.getActivity() == null)
            return;
        this.fragment.getActivity().runOnUiThread(new ShareSuccessToast(this));
    }
}
