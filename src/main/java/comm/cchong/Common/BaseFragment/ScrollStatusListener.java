/*
 * Default scroll listener for RemoteDataList2Fragment. It only records the latest scroll state in
 * mScrollStatus, which the request callback reads to decide whether to rebuild the list now or
 * wait.
 */
package comm.cchong.Common.BaseFragment;

import android.widget.AbsListView;

final class ScrollStatusListener implements AbsListView.OnScrollListener {
    final RemoteDataList2Fragment fragment;

    ScrollStatusListener(RemoteDataList2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        fragment.mScrollStatus = scrollState;
    }
}
