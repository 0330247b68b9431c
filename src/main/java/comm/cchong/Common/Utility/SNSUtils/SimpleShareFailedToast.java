/*
 * Runnable that shows a share failure as a toast on the given dialog fragment, preferring the
 * error text it was built with.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class SimpleShareFailedToast implements Runnable {
    final SNSSimpleDialogFragment fragment;
    final String error;

    SimpleShareFailedToast(SNSSimpleDialogFragment fragment, String error) {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final void run() {
        // A null or empty error falls back to the generic share-failed string, looked up through
        // the fragment's activity.
        if (TextUtils.isEmpty(error)) {
            fragment.showToast(fragment.mActivity.getString(R.string.share_failed));
        } else {
            fragment.showToast(error);
        }
    }
}
