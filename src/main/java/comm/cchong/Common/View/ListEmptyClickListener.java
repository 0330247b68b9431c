/*
 * Click handler for the list's empty view: it asks the controller's retry listener to reload, but
 * only while the controller is in the error state.
 */
package comm.cchong.Common.View;

import android.view.View;

final class ListEmptyClickListener implements View.OnClickListener {
	final ListViewStatusController statusView;
	
	ListEmptyClickListener(ListViewStatusController view)
	{
		super();
		this.statusView = view;
	}
	public final void onClick(View view)
	{
		if ((this.statusView.status == ViewState.ERROR) && (this.statusView.listener != null))
		{
			this.statusView.listener.retryLoadingList();
		}
	}
}
