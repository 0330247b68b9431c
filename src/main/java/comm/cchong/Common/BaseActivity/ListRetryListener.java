/*
 * On retry, reloads the list from its first item with the full loading status, the same call the
 * first load on create makes.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.Common.View.RetryListener;

final class ListRetryListener implements RetryListener {
    final RefreshableNLoadMoreListActivity activity;

    ListRetryListener(RefreshableNLoadMoreListActivity paramRefreshableNLoadMoreListActivity) {
        this.activity = paramRefreshableNLoadMoreListActivity;
    }

    @Override
    public final void retryLoadingList() {
        this.activity.loadDataList(false, false);
    }
}
