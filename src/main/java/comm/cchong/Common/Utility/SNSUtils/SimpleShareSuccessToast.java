/*
 * Runnable that shows the share-success string, looked up through the fragment's activity, as a
 * toast on the given dialog fragment.
 */
package comm.cchong.Common.Utility.SNSUtils;

import comm.cchong.BreathRatePro.R;

final class SimpleShareSuccessToast implements Runnable {
    final SNSSimpleDialogFragment fragment;

    SimpleShareSuccessToast(SNSSimpleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(fragment.mActivity.getString(R.string.share_success));
    }
}
