/*
 * Click handler that first puts the list into the loading state, then asks the fragment's
 * request-data listener to refresh.
 */
package comm.cchong.Common.BaseFragment;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final RefreshableListFragment fragment;

    RefreshClickListener(RefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.setListStatus(ListState.STATE_LOADING);
        fragment.mOnRequestDataListener.onRequestRefresh();
    }
}
