/*
 * Applies the server's answer to a password change. On a "success" status it writes the new
 * password from ModifyPasswordActivity into the current user and stores that user again. It then
 * updates the cc2 preference, shows a success toast and closes the screen. Any other status toasts
 * the server's message and leaves the screen open. Exceptions are only printed.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.api.StatusResult;
import comm.cchong.account.AccountInfo;

final class ModifyPasswordOperation extends ToastOperationCallback {
	ModifyPasswordOperation(ModifyPasswordActivity activity, 
			Context context) {
		super(context);
		this.activity = activity;
	}

	final ModifyPasswordActivity activity;

	@Override
	public final void operationExecutedSuccess(ApiRequest uploadrequest,
			RequestResult requestresult) {
		try {
			StatusResult statusresult = (StatusResult) requestresult.getData();
			if ("success".equals(statusresult.status)) {
				AccountInfo accountinfo = BloodApp.getInstance()
						.getCCUser();
				// save() set mNewPassowrd before sending the request, so it holds the value the
				// server just accepted.
				accountinfo.setPassword(activity.mNewPassowrd);
				BloodApp.getInstance().setCCUser(accountinfo);

				Toast.makeText(activity, activity.getString(R.string.modifypassword_modify_success), Toast.LENGTH_LONG)
						.show();

				PreferenceUtils.set(activity.getApplication(), "cc2",
						activity.mNewPassowrd);
				activity.finish();
			} else {
				// Duration 1 equals Toast.LENGTH_LONG, matching the success toast above.
				Toast.makeText(activity, statusresult.msg, 1).show();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
