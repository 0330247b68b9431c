/*
 * Switches a list screen between the list and an empty view that shows a progress bar and tip
 * text, based on a ViewState code. Both constructors look up the same ids in an activity or a
 * view, turn off the list's index, and attach a retry click handler to the empty view. That
 * handler reads the status and listener fields kept here. setStatus records the code before
 * changing views, so a click on the empty view while in ERROR triggers a reload.
 */
package comm.cchong.Common.View;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.IndexableListView;

@Deprecated
public final class ListViewStatusController {
	
	private IndexableListView listView;
	private View emptyView;
	private ProgressBar progressBar;
	private TextView tipView;
	/**
	 * Package-private so the empty view click handlers can read it; when it is null, clicks do
	 * nothing.
	 */
	RetryListener listener;
	/**
	 * Starts at IDLE; only ERROR makes clicks on the empty view retry.
	 */
	int status = ViewState.IDLE;
	
	public ListViewStatusController(Activity activity, RetryListener listener){
		listView = (IndexableListView) activity.findViewById(R.id.list_view);
		listView.setIndexableEnabled(false);
		emptyView = activity.findViewById(R.id.empty_view);
		progressBar = (ProgressBar) activity.findViewById(R.id.loading_progress);
		tipView = (TextView) activity.findViewById(R.id.loading_tip);
		
		this.listener = listener;
		emptyView.setOnClickListener(new ListEmptyClickListener(this));
	}
	
	public ListViewStatusController(View activity, RetryListener listener){
		listView = (IndexableListView) activity.findViewById(R.id.list_view);
		listView.setIndexableEnabled(false);
		emptyView = activity.findViewById(R.id.empty_view);
		progressBar = (ProgressBar) activity.findViewById(R.id.loading_progress);
		tipView = (TextView) activity.findViewById(R.id.loading_tip);
		
		this.listener = listener;
		emptyView.setOnClickListener(new ListEmptyRetryListener(this));
	}
	
	public IndexableListView getListView(){
		return listView;
	}
	
	/**
	 * Codes other than these five are stored but change no view. IDLE touches neither the progress
	 * bar nor the tip.
	 */
	public void setStatus(int status, String tip){
		this.status = status;
		if(status == ViewState.IDLE){
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}else if(status == ViewState.EMPTY){
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipView.setText(tip);
		}else if(status == ViewState.LOADING){
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			tipView.setText(tip);
		}else if(status == ViewState.ERROR){
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipView.setText(tip);
		}else if(status == ViewState.REFRESH){
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			tipView.setText(tip);
		}
	}
	
	public void setStatus(int status, int tipId){
		setStatus(status, listView.getContext().getString(tipId));
	}
	
	/**
	 * A null tip clears the tip text in the states that set it.
	 */
	public void setStatus(int status){
		setStatus(status, null);
	}
	
	/**
	 * Shows or hides the list and the empty view together, without changing status.
	 */
	public void setVisibility(boolean visible){
		if(visible){
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}else{
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		}
	}
}
