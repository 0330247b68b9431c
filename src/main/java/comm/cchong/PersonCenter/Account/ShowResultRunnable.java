/*
 * Receives the result of the age-and-sex update request that StartClickListener sends. On failure
 * it toasts the exception text, or a generic network error when there is no exception. On success
 * it copies the activity's sex and age into the cached account and stores it back through
 * BloodApp. The local profile therefore changes only after the server reports success.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BreathRatePro.R;
import comm.cchong.account.AccountInfo;

final class ShowResultRunnable extends ToastOperationCallback {
	final StartClickListener parent;

	ShowResultRunnable(StartClickListener listener, Context context) {
		super(context);
		parent = listener;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest apirequest, Exception e) {
		// A null exception means the failure carried no detail, so the generic network message is
		// shown instead of calling toString.
		if  (e == null) {
			Toast.makeText(parent.activity, parent.activity.getString(R.string.default_network_error), Toast.LENGTH_SHORT).show();
		}
		else
			Toast.makeText(parent.activity, e.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult result) { 
		AccountInfo info = BloodApp.getInstance().getCCUser();
		if(parent.activity.mbMale)
			info.Sex = "male";
		else
			info.Sex = "female";
		info.Age = parent.activity.mAge;
		BloodApp.getInstance().setCCUser(info);
	}
}
