/*
 * After the first global layout, measures the PullToRefreshView header content with unspecified
 * specs and stores its height in mHeaderViewHeight. It then unregisters itself, so the measurement
 * happens once.
 */
package comm.cchong.Common.Widget;

import android.view.ViewTreeObserver;

final class PullToRefreshLayoutListener
	implements ViewTreeObserver.OnGlobalLayoutListener
{
	final PullToRefreshView view;

	PullToRefreshLayoutListener(PullToRefreshView view1)
	{
		this.view = view1;
	}

	public final void onGlobalLayout()
	{
		view.mHeaderViewContent.measure(0, 0);
		this.view.mHeaderViewHeight = this.view.mHeaderViewContent.getMeasuredHeight();
		this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
