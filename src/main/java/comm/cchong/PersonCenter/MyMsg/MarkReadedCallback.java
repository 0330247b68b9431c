package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class MarkReadedCallback extends ToastOperationCallback {
	final MsgListFragment fragment;

	MarkReadedCallback(MsgListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		result.getData();
	}
}
