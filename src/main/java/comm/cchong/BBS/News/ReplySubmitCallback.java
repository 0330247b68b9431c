/*
 * Handles the outcome of posting a comment from NewsDetailFragment. A failure or a non-success
 * status shows an error toast and re-enables the submit button. A success schedules
 * ReplySuccessRunnable, which reopens the article.
 */
package comm.cchong.BBS.News;

import android.os.Handler;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

final class ReplySubmitCallback implements OperationCallback {

	final NewsDetailFragment fragment;

	ReplySubmitCallback(NewsDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest apiRequest, Exception e) {
		fragment.showToast(R.string.bbs_create_failed);
		fragment.mSubmitView.setEnabled(true);
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult) {
		PostCommentResponse response = (PostCommentResponse) requestResult.getData();
		// Only the literal status "success" counts. The submit button is not re-enabled on this
		// path.
		if ("success".equals(response.status)) {
			int delay = 10;
			if (response.hadAddCoin) {
				Toast.makeText(fragment.getActivity(), fragment.getString(R.string.cc_coin_gain) + " 5 "
						+ fragment.getString(R.string.cc_coin_xxx_coins), Toast.LENGTH_LONG).show();
				
				// Waits 1000 ms instead of 10 ms when the coin toast is shown, before the screen
				// is replaced.
				delay = 1000;
			}
			// Posting to the main looper runs the runnable on the UI thread, where finishing and
			// starting activities takes place.
			Handler uiHandler = new Handler(fragment.getActivity().getMainLooper());
			uiHandler.postDelayed(new ReplySuccessRunnable(this), delay);
		} else {
			fragment.showToast(R.string.bbs_create_failed);
			fragment.mSubmitView.setEnabled(true);
		}
	}
}
