/*
 * Callback for one page of the detail fragment's list. Failures are passed to the wrapped base
 * callback, and successes go to refreshListView, which replaces the list when pageStart is 0 or
 * less and appends otherwise.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class RefreshListListener extends ToastOperationCallback
{
	final BBSDetailFragment fragment;
	final int pageStart;
	final OperationCallback webOperationCallback;

	RefreshListListener(BBSDetailFragment bbsdetailfragment, Context context, int i, OperationCallback operationcallback)
	{
		super(context);
		fragment = bbsdetailfragment;
		pageStart = i;
		webOperationCallback = operationcallback;
	}

	public final void operationExecutedFailed(ApiRequest apirequest, Exception exception)
	{
		webOperationCallback.operationExecutedFailed(apirequest, exception);
	}

	public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult)
	{
		// Example: pageStart 0 gives a full replace and pageStart 20 an appended page; a negative
		// start is also handled as the first page.
		if(pageStart <= 0)
			fragment.refreshListView(false, requestresult);
		else
			fragment.refreshListView(true, requestresult);
	}
}
