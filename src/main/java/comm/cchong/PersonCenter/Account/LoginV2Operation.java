/*
 * Completes a login started from LoginActivity40_V2. On a "success" status it makes the returned
 * account the current user with a fixed password string and syncs the push registration id. It
 * then saves username, that password, Fix and FixTime under cc1 to cc4 and finishes the activity.
 * A non-success status and a request failure also just finish the activity.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.api.LoginResult;
import comm.cchong.PersonCenter.link.PushRegIdSync;
import comm.cchong.account.AccountInfo;

final class LoginV2Operation extends ToastOperationCallback {
	LoginV2Operation(LoginActivity40_V2 loginactivity_v2, Context context) {
		super(context);
		activity = loginactivity_v2;
	}

	final LoginActivity40_V2 activity;

	@Override
	public final void operationExecutedSuccess(ApiRequest uploadrequest,
			RequestResult requestresult) {
		try {
			LoginResult loginresult = (LoginResult) requestresult.getData();
			if ("success".equals(loginresult.status)) {
				AccountInfo accountinfo = loginresult.res;
				// The same constant goes into the account and into cc2, so the in-memory user and
				// the stored password match.
				accountinfo.setPassword("11111111");
				BloodApp.getInstance().setCCUser(accountinfo);
				PushRegIdSync.trySyncMiRegID(activity
						.getApplicationContext());
				PreferenceUtils.set(activity.getApplication(), "cc1",
						accountinfo.Username);
				PreferenceUtils.set(activity.getApplication(), "cc2",
						"11111111");
				PreferenceUtils.set(activity.getApplication(), "cc3",
						accountinfo.Fix);
				PreferenceUtils.set(activity.getApplication(), "cc4",
						accountinfo.FixTime);
				activity.finish();
			} else {
				activity.finish();
			}
		} catch (Exception exception) {
			// If an exception is thrown before finish(), for example because the data is not a
			// LoginResult, the activity stays open and only the stack trace is printed.
			exception.printStackTrace();
		}
	}

	@Override
	public final void operationExecutedFailed(ApiRequest uploadrequest,
			Exception exception) {
		activity.finish();
	}
}
