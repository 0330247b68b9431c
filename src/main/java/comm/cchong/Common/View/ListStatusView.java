/*
 * Switches a screen between its refreshable list and a shared placeholder area that holds a
 * loading spinner, a tip text and a failure notice. The constructors look up all five views by
 * fixed ids in an activity or a content view and attach a retry click handler to the placeholder.
 * setStatus then toggles their visibility according to one of the ViewState codes. The status and
 * listener fields are package-visible so the click handlers can read them and retry only in the
 * error state.
 */
package comm.cchong.Common.View;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.ListPullListener;
import comm.cchong.Common.Widget.RefreshableListView;

/**
 * ListView状态管理器
 */
@Deprecated
public final class ListStatusView {
	
	// 单击重试的监听器
	RetryListener listener;
	
	// 当前状态
	int status = ViewState.IDLE;
	
	// 列表
	private RefreshableListView listView;
	// 提示界面
	private View emptyView;
	// 加载动画
	private ProgressBar progressBar;
	// 加载状态
	private TextView tipView;
	// 加载失败提醒
	private View failView;
	
	// Constructor
	public ListStatusView(Activity activity, RetryListener listener) {
		this(activity, listener, null);
	}
	public ListStatusView(Activity activity, RetryListener listener, ListPullListener l) {
		listView = (RefreshableListView) activity.findViewById(R.id.list_view);
		listView.setOnRefreshListener(l);
		emptyView = activity.findViewById(R.id.empty_view);
		progressBar = (ProgressBar) activity.findViewById(R.id.loading_progress);
		tipView = (TextView) activity.findViewById(R.id.loading_tip);
		failView = activity.findViewById(R.id.loading_fail);
		this.listener = listener;
		// The whole placeholder is the retry target, so a tap anywhere on it reaches the listener
		// once the status is ERROR.
		emptyView.setOnClickListener(new ActivityRetryClickListener(this));
	}
	
	public ListStatusView(View content, RetryListener listener) {
		this(content, listener, null);
	}
	public ListStatusView(View content, RetryListener listener, ListPullListener l) {
		listView = (RefreshableListView) content.findViewById(R.id.list_view);
		listView.setOnRefreshListener(l);
		emptyView = content.findViewById(R.id.empty_view);
		progressBar = (ProgressBar) content.findViewById(R.id.loading_progress);
		tipView = (TextView) content.findViewById(R.id.loading_tip);
		failView = content.findViewById(R.id.loading_fail);
		this.listener = listener;
		emptyView.setOnClickListener(new ViewRetryClickListener(this));
	}
	
	// Getters
	public final RefreshableListView getListView() {
		return listView;
	}
	
	public final int getStatus() {
		return status;
	}
	
	// Setters
	public final void setStatus(int status, String tip) {
		// The status is stored even when it matches none of the branches below, and in that case
		// no view changes.
		this.status = status;
		// IDLE leaves the spinner and tip untouched; they are hidden along with the placeholder
		// anyway.
		if(status == ViewState.IDLE) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			failView.setVisibility(View.GONE);
		} else if(status == ViewState.EMPTY) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			failView.setVisibility(View.GONE);
			this.tipView.setText(tip);
		} else if(status == ViewState.LOADING) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			failView.setVisibility(View.GONE);
			this.tipView.setText(tip);
		} else if(status == ViewState.ERROR) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			failView.setVisibility(View.VISIBLE);
			this.tipView.setText(tip);
		} else if(status == ViewState.REFRESH) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			failView.setVisibility(View.GONE);
			this.tipView.setText(tip);
		}
	}
	
	public final void setStatus(int state, int tipId) {
		// Resolves the string resource through the list's context, so tipId must be a valid string
		// resource id.
		this.setStatus(state, listView.getContext().getString(tipId));
	}
	
	public final void setStatus(int state) {
		// With a null tip, the non-idle states show an empty tip text.
		this.setStatus(state, null);
	}
}
