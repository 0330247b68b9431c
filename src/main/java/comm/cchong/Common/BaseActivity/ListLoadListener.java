/*
 * Maps the list's pull gestures to loads. Load-more continues from the current item count, and
 * pull-to-refresh reloads from offset 0 while showing the refresh status.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.Common.Widget.ListPullListener;

final class ListLoadListener implements ListPullListener {
    final RefreshableNLoadMoreListActivity activity;

    ListLoadListener(RefreshableNLoadMoreListActivity paramRefreshableNLoadMoreListActivity) {
        this.activity = paramRefreshableNLoadMoreListActivity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.loadDataList(true, false);
    }

    @Override
    public final void onRefresh() {
        this.activity.loadDataList(false, true);
    }
}
