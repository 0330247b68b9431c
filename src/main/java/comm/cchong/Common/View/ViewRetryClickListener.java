/*
 * Placeholder click handler for list status views built from a content view; it triggers a retry
 * only in the error state with a listener set.
 */
package comm.cchong.Common.View;

import android.view.View;

final class ViewRetryClickListener implements View.OnClickListener {
	
	final ListStatusView statusView;

	ViewRetryClickListener(ListStatusView listStatusView) {
		statusView = listStatusView;
	}

	@Override
	public final void onClick(View v) {
		if(statusView.status == ViewState.ERROR && statusView.listener != null) {
			statusView.listener.retryLoadingList();
		}
	}
}
