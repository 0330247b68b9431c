/*
 * Turns the outcome of a Weibo share into a toast on the fragment. Both callbacks post the toast
 * to the UI thread, so they may be called from any thread.
 */
package comm.cchong.DataRecorder;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

/** 微博分享的结果提示 */
final class DataRecorderWeiboCallback implements WeiboShareCallback {
    final DataRecorderFragment fragment;

    DataRecorderWeiboCallback(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onWeiboShareFailed(final String errorMessage) {
        // A fragment with no activity has nothing to post to, so the outcome is dropped.
        if (fragment.getActivity() == null)
            return;
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty error message falls back to the generic share_failed text.
                fragment.showToast(TextUtils.isEmpty(errorMessage) ? fragment.getString(R.string.share_failed) : errorMessage);
            }
        });
    }

    @Override
    public final void onWeiboShareOK() {
        if (fragment.getActivity() == null)
            return;
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.showToast(fragment.getString(R.string.share_success));
            }
        });
    }
}
