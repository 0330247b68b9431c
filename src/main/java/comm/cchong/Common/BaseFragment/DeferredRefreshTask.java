/*
 * Runnable posted once scrolling stops; it applies the held request result to the list, keeping
 * the callback's load-more flag.
 */
package comm.cchong.Common.BaseFragment;

import java.util.List;

final class DeferredRefreshTask implements Runnable {

    final DeferredScrollListener listener;

    DeferredRefreshTask(DeferredScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.outer.outer.refreshListView(listener.outer.mLoadingMore, (List<?>) listener.data.getData());
    }

}
