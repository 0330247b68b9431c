/*
 * Used by the view-based constructor of the list status controller; a click retries loading only
 * in the error state and only when a listener is set.
 */
package comm.cchong.Common.View;

import android.view.View;

final class ListEmptyRetryListener implements View.OnClickListener {
	
	final ListViewStatusController statusView;
	ListEmptyRetryListener(ListViewStatusController view)
	{
		super();
		this.statusView = view;
	}
	public final void onClick(View v)
	{
		if ((this.statusView.status == ViewState.ERROR) && (this.statusView.listener != null))
		{
			this.statusView.listener.retryLoadingList();
		}
	}

}
