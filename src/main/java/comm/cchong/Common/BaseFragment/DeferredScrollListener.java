/*
 * Temporary scroll listener that holds a request result which arrived mid-scroll, so the list is
 * rebuilt only after scrolling settles.
 */
package comm.cchong.Common.BaseFragment;

import android.widget.AbsListView;
import android.widget.ListView;

import comm.cchong.BloodAssistant.net.RequestResult;

final class DeferredScrollListener implements AbsListView.OnScrollListener {
    final RequestResult data;

    final RemoteDataList2Callback outer;

    DeferredScrollListener(RemoteDataList2Callback outer, RequestResult data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Keeps the fragment's scroll state current while this listener replaces the default one.
        outer.outer.mScrollStatus = scrollState;
        // On idle, the default listener is put back so this one acts only once. The rebuild is
        // posted to the handler rather than run inside the scroll callback.
        if (outer.outer.mScrollStatus == ListView.OnScrollListener.SCROLL_STATE_IDLE) {

            // 恢复默认滚动监听器
            outer.outer.getListView().setOnScrollListener(outer.outer.getDefaultScrollListener());

            ((RemoteDataList2Fragment) outer.outer).mHandler.post(new DeferredRefreshTask(this));
        }
    }

}
