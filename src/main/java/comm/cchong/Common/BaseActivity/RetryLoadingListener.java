/*
 * Restarts the list load from the activity's retry control by calling loadDataList with both flags
 * false, unlike either pull gesture.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.Common.View.RetryListener;

final class RetryLoadingListener implements RetryListener
{
    RetryLoadingListener(RefreshableNLoadMoreListActivity40 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void retryLoadingList()
    {
        activity.loadDataList(false, false);
    }

    final RefreshableNLoadMoreListActivity40 activity;
}
