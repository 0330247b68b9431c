/*
 * List with a pull-down refresh header and a tap-to-load footer. Negative top padding hides the
 * header. A drag that begins with the first row visible reveals the header at half the finger
 * distance, and a release past the header height calls startRefresh. Refresh and load-more each
 * set a busy flag and call the ListPullListener; the caller must later call onRefreshComplete or
 * onLoadMoreComplete to clear that flag. The list takes scroll events itself and forwards them to
 * any listener given to setOnScrollListener.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

/**
 * 下拉刷新、底部加载更多的列表
 */
public class RefreshableListView extends ListView implements AbsListView.OnScrollListener {
    View mHeaderViewContent;
    /**
     * Height by which the header is hidden; it stays 0 until assigned, and setHeaderPadding clamps
     * to its negative.
     */
    int mHeaderViewHeight;

    private LinearLayout mHeaderView;
    private TextView mHeaderText;
    private TextView mFooterView;
    private ListPullListener mListener;
    private OnScrollListener mOuterScrollListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = false;
    private boolean mRefreshing = false;
    private boolean mLoadingMore = false;
    /**
     * -1 means no pull is being tracked.
     */
    private float mDownY = -1;

    public RefreshableListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mHeaderView = new LinearLayout(context);
        mHeaderText = new TextView(context);
        mHeaderText.setText(R.string.list_pull_to_refresh);
        mHeaderText.setPadding(0, 20, 0, 20);
        mHeaderView.addView(mHeaderText);
        mHeaderViewContent = mHeaderText;
        addHeaderView(mHeaderView, null, false);
        getViewTreeObserver().addOnGlobalLayoutListener(new RefreshableListLayoutListener(this));
        // -1000 is clamped to -mHeaderViewHeight, which is still 0 here, so the header starts with
        // zero top padding.
        setHeaderPadding(-1000);

        mFooterView = new TextView(context);
        mFooterView.setText(R.string.list_load_more);
        mFooterView.setPadding(0, 20, 0, 20);
        mFooterView.setOnClickListener(new RefreshableListLoadMoreListener(this));
        mFooterView.setVisibility(View.GONE);
        addFooterView(mFooterView, null, false);
        // Calls super because this class's own setOnScrollListener only stores the outer listener.
        super.setOnScrollListener(this);
    }

    private void setHeaderPadding(int top) {
        // Padding never goes below -mHeaderViewHeight: with a height of 60, a request for -100
        // becomes -60.
        mHeaderView.setPadding(0, Math.max(top, -mHeaderViewHeight), 0, 0);
    }

    public void setOnRefreshListener(ListPullListener listener) {
        mListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        mFooterView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOuterScrollListener = l;
    }

    public void startRefresh() {
        // Ignored while a refresh is already running or when no listener is set, so repeated pulls
        // do not fire onRefresh twice.
        if (mRefreshing || mListener == null) {
            return;
        }
        mRefreshing = true;
        mHeaderText.setText(R.string.list_loading);
        // Zero padding shows the whole header while loading.
        setHeaderPadding(0);
        mListener.onRefresh();
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderText.setText(R.string.list_pull_to_refresh);
        setHeaderPadding(-mHeaderViewHeight);
    }

    public void startLoadMore() {
        // Load-more is blocked while disabled, during a refresh, and while an earlier load is
        // still pending.
        if (!mLoadMoreEnabled || mLoadingMore || mRefreshing || mListener == null) {
            return;
        }
        mLoadingMore = true;
        mFooterView.setText(R.string.list_loading);
        mListener.onLoadMore();
    }

    public void onLoadMoreComplete() {
        mLoadingMore = false;
        mFooterView.setText(R.string.list_load_more);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Pull tracking is skipped while refresh is disabled or already running.
        if (mRefreshEnabled && !mRefreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull is tracked only when it starts with the first row, the header, on
                    // screen; otherwise -1 turns tracking off.
                    mDownY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mDownY >= 0 && ev.getY() > mDownY) {
                        // The header grows at half the finger distance: with a height of 60, a 50
                        // px pull gives padding 25 - 60 = -35.
                        setHeaderPadding((int) ((ev.getY() - mDownY) / 2) - mHeaderViewHeight);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release refreshes only when half the drag exceeds the header height, for
                    // example more than 120 px for a 60 px header; otherwise the header hides
                    // again.
                    if (mDownY >= 0 && (ev.getY() - mDownY) / 2 > mHeaderViewHeight) {
                        startRefresh();
                    } else {
                        setHeaderPadding(-mHeaderViewHeight);
                    }
                    mDownY = -1;
                    break;
                default:
                    break;
            }
        }
        // The list's own scrolling and clicks still run for every event.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOuterScrollListener != null) {
            mOuterScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOuterScrollListener != null) {
            mOuterScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
