/*
 * Sits between the topic request and MyTopicStatusFragment. Failures go on to the base fragment's
 * callback, while successes are handled here by refreshing the fragment's list directly.
 */
package comm.cchong.PersonCenter.MyTopic;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class TopicStatusCallback extends ToastOperationCallback {
    TopicStatusCallback(MyTopicStatusFragment fragment, Context context, int requestId, OperationCallback callback) {
        super(context);
        this.fragment = fragment;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest req, Exception exp) {
        callback.operationExecutedFailed(req, exp);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest req, RequestResult res) {
    	// The request id is the page's start offset. 0 (the first page) replaces the list, while
    	// 20 (the second page) is appended to it.
    	if(requestId <= 0) {
    		fragment.refreshListView(false, res);
    	} else {
    		fragment.refreshListView(true, res);
    	}
    }
    final MyTopicStatusFragment fragment;
    final int requestId;
    final OperationCallback callback;
}
