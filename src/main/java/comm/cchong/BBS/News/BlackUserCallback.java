/*
 * Handles the server reply to a block-user request from NewsReplyHolder.BlackUser by reading the
 * status of the returned RegIdResponse and showing a long success or failure toast.
 */
package comm.cchong.BBS.News;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.link.RegIdResponse;

final class BlackUserCallback extends ToastOperationCallback {

	private final NewsReplyHolder holder;
	private final Context context;

	BlackUserCallback(NewsReplyHolder holder, Context context,
			Context applicationContext) {
		super(context);
		this.holder = holder;
		// Toasts use this second context, while the base class gets the first; NewsReplyHolder
		// passes the same context for both.
		this.context = applicationContext;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request,
			RequestResult result) {
		RegIdResponse resp = (RegIdResponse) result.getData();
		String status = resp.status;
		// Only the exact status "success" counts; any other value, null included, shows the
		// failure toast.
		if ("success".equals(status)) {
			Toast.makeText(this.context, "拉黑成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.context, "拉黑失败", Toast.LENGTH_LONG).show();
		}
	}

}
