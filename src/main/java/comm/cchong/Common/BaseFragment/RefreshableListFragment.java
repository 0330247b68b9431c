/*
 * Wraps a RefreshableListView in four states (idle, loading, error and empty), each showing either
 * the list or one placeholder. Callers may supply custom loading, empty and error views; otherwise
 * a built-in panel with a progress bar, icon and tip text stands in. That panel is removed once
 * all three custom views are set. Pull gestures go to an OnRequestDataListener, and each real
 * state change is reported to a ListStatusListener.
 */
package comm.cchong.Common.BaseFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.ListPullListener;
import comm.cchong.Common.Widget.RefreshableListView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

@ContentView(id = R.layout.fragment_refreshable_listview_demo)
public class RefreshableListFragment extends CCCheckNetworkFragment implements ListPullListener {

    @ViewBinding(id = R.id.refreshable_listview_listview)
    private RefreshableListView mListView;

    @ViewBinding(id = R.id.refreshable_listview_imageview_error)
    private ImageView mErrorIcon;

    @ViewBinding(id = R.id.refreshable_listview_progressbar_loading)
    private ProgressBar mProgressBar;

    @ViewBinding(id = R.id.refreshable_listview_textview_tip)
    private TextView mTipView;

    @ViewBinding(id = R.id.refreshable_listview_layout_loading)
    private View mDefaultLoadingView;

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    /**
     * Icons shown on the default panel in the error and empty states; the setters take effect on
     * the next state switch.
     */
    private int mErrorIconRes = R.drawable.fail_icon;
    private int mEmptyIconRes = R.drawable.empty_icon;
    /**
     * The current state; setListStatus compares against it and ignores repeats.
     */
    private int mStatus;
    private ListStatusListener mOnStatusChangeListener;
    OnRequestDataListener mOnRequestDataListener;
    /**
     * Set as the default panel's click listener in the error state, and cleared again in the
     * loading and empty states.
     */
    private View.OnClickListener mOnErrorViewClickListener = new RefreshClickListener(this);

    public void enableLoadMore(boolean enable) {
        getListView().setLoadMoreEnabled(enable);
    }

    public void enablePullRefresh(boolean enable) {
        getListView().setRefreshEnabled(enable);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public RefreshableListView getListView() {
        return mListView;
    }

    public int getStatus() {
        return mStatus;
    }

    private void hideView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Custom views set before the view existed were only stored by replaceView, so they are
     * attached here; the content view must be a ViewGroup.
     */
    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        mListView.setOnRefreshListener(this);

        // 如果 empty, error, loading 有设置，就进行添加
        if (mEmptyView != null) {
            ((ViewGroup) contentView).addView(mEmptyView);
        }
        if (mErrorView != null) {
            ((ViewGroup) contentView).addView(mErrorView);
        }
        if (mLoadingView != null) {
            ((ViewGroup) contentView).addView(mLoadingView);
        }
    }

    /**
     * Both pull callbacks use mOnRequestDataListener without a null check, so it must be set
     * before the list can be pulled.
     */
    @Override
    public void onLoadMore()
    {
        mOnRequestDataListener.onRequestLoadMore();
    }

    @Override
    public void onRefresh()
    {
        mOnRequestDataListener.onRequestRefresh();
    }

    /**
     * The default panel is removed only when all three custom views exist, because any state
     * lacking a custom view still falls back to it. Its progress bar and tip references are
     * cleared along with it.
     */
    private void removeDefaultView() {
        if (mLoadingView != null && mErrorView != null && mEmptyView != null && mDefaultLoadingView != null) {
            ((ViewGroup) mDefaultLoadingView.getParent()).removeView(mDefaultLoadingView);
            mDefaultLoadingView = null;
            mProgressBar = null;
            mTipView = null;
        }
    }

    /**
     * Swaps one custom view for another: the old view leaves its parent, and the new one joins the
     * root only if the fragment's view exists yet. That root must be a RelativeLayout. Passing the
     * same view again changes nothing.
     */
    private View replaceView(View oldView, View newView) {
        if (oldView != newView) {
            if (oldView != null) {
                ((ViewGroup) oldView.getParent()).removeView(oldView);
            }

            if (this.getView() != null) {
                ((RelativeLayout) this.getView()).addView(newView);
            }
        }
        return newView;
    }

    public void setEmptyIconRes(int mEmptyIconRes) {
        this.mEmptyIconRes = mEmptyIconRes;
    }

    /**
     * Inflated with a null parent, so the layout root's own layout_ attributes are dropped.
     */
    public void setEmptyView(int viewLayoutId) {
        setEmptyView(getActivity().getLayoutInflater().inflate(viewLayoutId, null));
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = replaceView(mEmptyView, emptyView);
        removeDefaultView();
    }

    public void setErrorIconRes(int drawableId) {
        this.mErrorIconRes = drawableId;
    }

    public void setErrorView(int viewLayoutId) {
        setErrorView(getActivity().getLayoutInflater().inflate(viewLayoutId, null));
    }

    public void setErrorView(View errorView) {
        mErrorView = replaceView(mErrorView, errorView);
        removeDefaultView();
    }

    /**
     * 设置列表状态
     * 
     * @param status
     *            列表状态
     * @param hitstring
     *            提示信息
     */
    public void setListStatus(int status, String hitstring) {
        // 状态发生改变的时候才进行UI更新
        if (mStatus == status) {
            // Repeating the current state only ends the load-more indicator and returns, without
            // redrawing or notifying the listener. For example, a second STATE_LOADING call keeps
            // the first tip text.
            getListView().onLoadMoreComplete();
            return;
        }

        // 更新状态变量
        mStatus = status;

        // 修改状态
        switch (mStatus) {
            // Idle shows only the list and ends both pull indicators.
            case ListState.STATE_IDLE:
                showView(mListView);
                hideView(mErrorView);
                hideView(mEmptyView);
                hideView(mLoadingView);
                hideView(mDefaultLoadingView);
                getListView().onRefreshComplete();
                getListView().onLoadMoreComplete();
                break;
            case ListState.STATE_LOADING:
                hideView(mListView);
                hideView(mErrorView);
                hideView(mEmptyView);
                showView(mLoadingView);

                // With no custom loading view, the default panel shows the progress bar and tip,
                // hides the icon, and cannot be tapped.
                if (mLoadingView == null) {
                    // 没有自定义控件的时候显示默认控件
                    showView(mDefaultLoadingView);
                    showView(mProgressBar);
                    hideView(mErrorIcon);
                    showView(mTipView);
                    setTip(hitstring);

                    mDefaultLoadingView.setOnClickListener(null);
                } else {
                    hideView(mDefaultLoadingView);
                }
                getListView().onRefreshComplete();
                getListView().onLoadMoreComplete();
                break;
            case ListState.STATE_ERROR:
                hideView(mListView);
                showView(mErrorView);
                hideView(mEmptyView);
                hideView(mLoadingView);

                // For example, an error with no custom error view shows the default panel with
                // mErrorIconRes and the tip text, hides the progress bar, and makes the panel
                // tappable through mOnErrorViewClickListener.
                if (mErrorView == null) {
                    // 没有自定义控件的时候显示默认控件
                    showView(mDefaultLoadingView);
                    hideView(mProgressBar);
                    showView(mErrorIcon);
                    mErrorIcon.setImageResource(mErrorIconRes);
                    showView(mTipView);
                    setTip(hitstring);

                    mDefaultLoadingView.setOnClickListener(mOnErrorViewClickListener);
                } else {
                    hideView(mDefaultLoadingView);
                }
                getListView().onRefreshComplete();
                getListView().onLoadMoreComplete();
                break;
            case ListState.STATE_EMPTY:
                hideView(mListView);
                hideView(mErrorView);
                showView(mEmptyView);
                hideView(mLoadingView);

                // The empty state reuses the error icon view, but with mEmptyIconRes, and leaves
                // the panel untappable.
                if (mEmptyView == null) {
                    // 没有自定义控件的时候显示默认控件
                    showView(mDefaultLoadingView);
                    showView(mErrorIcon);
                    mErrorIcon.setImageResource(mEmptyIconRes);
                    hideView(mProgressBar);
                    showView(mTipView);
                    setTip(hitstring);
                    mDefaultLoadingView.setOnClickListener(null);
                    getListView().onRefreshComplete();
                    getListView().onLoadMoreComplete();
                } else {
                    hideView(mDefaultLoadingView);
                    getListView().onRefreshComplete();
                    getListView().onLoadMoreComplete();
                }
                break;
            // An unknown status still updates mStatus and reaches the listener, but changes no
            // views.
            default:
                break;
        }

        // 调用状态改变回调
        if (mOnStatusChangeListener != null) {
            // The listener gets the raw hitstring, which is null when setListStatus(int) was used.
            mOnStatusChangeListener.onListStatusChange(status, hitstring);
        }
    }

    public void setListStatus(int status, int strResId) {
        setListStatus(status, getAppContext().getString(strResId));
    }

    public void setListStatus(int status) {
        setListStatus(status, null);
    }

    public void setLoadingView(int viewLayoutId) {
        setLoadingView(getActivity().getLayoutInflater().inflate(viewLayoutId, null));
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = replaceView(mLoadingView, loadingView);
        removeDefaultView();
    }

    public void setOnRequestDataListener(OnRequestDataListener onRequestDataListener) {
        mOnRequestDataListener = onRequestDataListener;
    }

    public void setOnStatusChangeListener(ListStatusListener listener) {
        mOnStatusChangeListener = listener;
    }

    /**
     * Tip updates are skipped once removeDefaultView has cleared mTipView.
     */
    private void setTip(String tips) {
        if (mTipView != null) {
            mTipView.setText(tips);
        }
    }

    private void showView(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }
}
