/*
 * Callback for creating a post in the detail fragment. A failed request shows a failure toast and
 * re-enables the submit view. A successful one records whether coins were granted, re-enables the
 * submit view and then starts the photo upload.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

final class CreatePostResultListener
	implements OperationCallback
{
	final BBSDetailFragment fragment;

	CreatePostResultListener(BBSDetailFragment bbsdetailfragment)
	{
		fragment = bbsdetailfragment;
	}

	public final void operationExecutedFailed(ApiRequest apirequest, Exception exception)
	{
		fragment.showToast(R.string.bbs_create_failed);
		fragment.mSubmitView.setEnabled(true);
	}

	public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult)
	{
		PostCommentResult postcommentresult = (PostCommentResult)requestresult.getData();
		
		if(!"success".equals(postcommentresult.status))
		{
			// A non-success status goes through the failure path with a null exception, so the
			// user sees the same toast and the submit view is unlocked again.
			operationExecutedFailed(apirequest, null);
		} 
		else
		{
			fragment.bShowGetCoin = postcommentresult.hadAddCoin;
			fragment.mSubmitView.setEnabled(true);
			fragment.UploadPhotoFile();
		}
	}
}
