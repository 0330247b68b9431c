/*
 * After the first global layout, measures the RefreshableListView header content with unspecified
 * specs and stores its natural height in mHeaderViewHeight. It then removes itself, so the
 * measurement runs only once.
 */
package comm.cchong.Common.Widget;

import android.view.ViewTreeObserver;

final class RefreshableListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final RefreshableListView view;

	RefreshableListLayoutListener(RefreshableListView listView) {
		this.view = listView;
	}

	public final void onGlobalLayout() {
		view.mHeaderViewContent.measure(0,
				0);
		view.mHeaderViewHeight = view.mHeaderViewContent
				.getMeasuredHeight();
		view.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
	}
}
