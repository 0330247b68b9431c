/*
 * List header that animates the visible height of the PullToRefreshView header with a Scroller.
 * startScroll sets up a 400 ms run on the vertical axis. During drawing, each computeScroll
 * applies the current Y as the header's visible height and posts another invalidate until the
 * Scroller finishes.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

final class  ScrollingListViewHeader extends XListViewHeader
{
    private static final int SCROLL_DURATION = 400;
    private Scroller scroller;
    final PullToRefreshView refreshView;

    public ScrollingListViewHeader(PullToRefreshView view, Context context) {
        super(context);
        
        refreshView = view;
       
        initScroller();
    }

    private ScrollingListViewHeader(PullToRefreshView view1, Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = view1;
        initScroller();
    }

    private void initScroller() {
        scroller = new Scroller(getContext());
    }

    public final void startScroll(int startY, int endY) {
        // Scroller takes a start and a delta, so startScroll(120, 0) scrolls by -120, shrinking
        // the height from 120 to 0.
        scroller.startScroll(0, startY, 0, endY - startY, SCROLL_DURATION);
        invalidate();
    }

	@Override
	public final void computeScroll() {
	    if (scroller.computeScrollOffset()) {
	        refreshView.mHeaderView.setVisiableHeight(scroller.getCurrY());
	        // Requests the next frame; once computeScrollOffset returns false, no further frames
	        // are requested.
	        postInvalidate();
	    }
	    super.computeScroll();
	}

    
}
