/*
 * Click handler that tells the RefreshableListView to load more items by calling its
 * startLoadMore.
 */
package comm.cchong.Common.Widget;

import android.view.View;

final class RefreshableListLoadMoreListener implements View.OnClickListener {
    final RefreshableListView view;

    RefreshableListLoadMoreListener(RefreshableListView view_param) {
        view = view_param;
    }

    @Override
	public final void onClick(View v) {
        view.startLoadMore();
    }
}
