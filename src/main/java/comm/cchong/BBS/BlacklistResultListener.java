/*
 * Result callback for a blacklist request. On success it reads the response as a RegIdResponse and
 * shows one of two long toasts, depending on whether the status equals "success"; failures fall
 * through to ToastOperationCallback, which is given the context.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.link.RegIdResponse;

final class BlacklistResultListener extends ToastOperationCallback
{
	final BBSDetailFragment fragment;

	BlacklistResultListener(BBSDetailFragment bbsdetailfragment, Context context)
	{
		super(context);
		fragment = bbsdetailfragment;
	}

	public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult)
	{
		RegIdResponse regidresponse = (RegIdResponse)requestresult.getData();
		// The literal is the receiver of equals, so a null status picks the failure toast instead
		// of throwing.
		if("success".equals(regidresponse.status))
			Toast.makeText(fragment.getActivity(), "\u62C9\u9ED1\u6210\u529F", 1).show();
		else
			Toast.makeText(fragment.getActivity(), "\u62C9\u9ED1\u5931\u8D25", 1).show();
	}
}
