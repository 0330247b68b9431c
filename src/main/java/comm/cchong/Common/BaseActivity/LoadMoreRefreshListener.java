/*
 * Forwards list pull gestures to the activity's loadDataList, passing (true, false) for a
 * load-more pull and (false, true) for a pull-to-refresh.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.Common.Widget.ListPullListener;

final class LoadMoreRefreshListener implements ListPullListener
{
    LoadMoreRefreshListener(RefreshableNLoadMoreListActivity40 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore()
    {
        activity.loadDataList(true, false);
    }

    @Override
    public final void onRefresh()
    {
        activity.loadDataList(false, true);
    }

    final RefreshableNLoadMoreListActivity40 activity;
}
