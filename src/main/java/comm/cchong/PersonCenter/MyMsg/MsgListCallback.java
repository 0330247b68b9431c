package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class MsgListCallback extends ToastOperationCallback
{
    final MsgListFragment fragment;

    final int pageIndex;
    
    final OperationCallback delegate;
    MsgListCallback(MsgListFragment fragment, Context context, int pageIndex, OperationCallback callback)
    {
        super(context);
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.delegate = callback;
    }

	@Override
	public final void operationExecutedFailed(ApiRequest op, Exception exception) {
		delegate.operationExecutedFailed(op, exception);
	}

    @Override
    public final void operationExecutedSuccess(ApiRequest op, RequestResult result)
    {
        if (this.pageIndex <= 0)
        {
            this.fragment.refreshListView(false, result);
        }
        else
        {
            this.fragment.refreshListView(true, result);
        }
    }
}
