/*
 * Records the first visible row for the adapter, but only while no card is expanded. This keeps
 * the expanded card's slot fixed while its view is on screen. Scroll state changes are ignored.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.widget.AbsListView;

final class ScrollListener implements AbsListView.OnScrollListener {
	final CardAdapter adapter;
	ScrollListener(CardAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!adapter.mSelected) adapter.mFirstVisiblePosition = firstVisibleItem;
	}
}
