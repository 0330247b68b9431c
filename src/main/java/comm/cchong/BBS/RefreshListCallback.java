/*
 * Callback for a BBS home list request that passes failures to a wrapped callback and sends
 * successful results to the fragment's refreshListView.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class RefreshListCallback extends ToastOperationCallback {
	final BBSHomeListFragment fragment;
    final int position;
    final OperationCallback delegate;

	RefreshListCallback(BBSHomeListFragment fragment1, Context context, int position1, OperationCallback operationcallback) {
		super(context);
		fragment = fragment1;
		position = position1;
        delegate = operationcallback;
	}

    @Override
	public final void operationExecutedFailed(ApiRequest apirequest, Exception exception) {
        // Failures go only to the delegate, so no handling from this class's superclass runs for
        // them here.
        delegate.operationExecutedFailed(apirequest, exception);
    }

    @Override
	public final void operationExecutedSuccess(ApiRequest apirequest,
			RequestResult requestresult) {
		// A position of zero or below passes false and any positive position passes true. For
		// example, 0 gives refreshListView(false, result) and 2 gives refreshListView(true,
		// result).
		if (position <= 0)
			fragment.refreshListView(false, requestresult);
		else
			fragment.refreshListView(true, requestresult);
	}
}
