/*
 * Click handler that forwards every click to the loading fragment's retry callback, mCallback.
 */
package comm.cchong.Common.BaseFragment;

import android.view.View;

final class LoadingRetryClickListener implements View.OnClickListener {
    final CChongLoadingFragment fragment;

    LoadingRetryClickListener(CChongLoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.mCallback.onRetryClicked();
    }
}
