/*
 * Handles the server reply to a username/password login from CChongLoginActivity40. On a "success"
 * status it attaches the typed password to the returned account and makes that account the app's
 * current user. It then saves username, password, Fix and FixTime under cc1 to cc4, returns
 * RESULT_OK and closes the screen. Any other status shows the server's message and dismisses the
 * "login" dialog. Request failures are left to the inherited ToastOperationCallback handling.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.api.LoginResult;
import comm.cchong.PersonCenter.link.PushRegIdSync;
import comm.cchong.account.AccountInfo;

final class CChongLoginOperation extends ToastOperationCallback {
	CChongLoginOperation(CChongLoginActivity40 cchonglogin_activity,
			Context context) {
		super(context);
		activity = cchonglogin_activity;
	}

	final CChongLoginActivity40 activity;

	@Override
	public final void operationExecutedSuccess(ApiRequest uploadrequest,
			RequestResult requestresult) {
		try {
			LoginResult loginresult = (LoginResult) requestresult.getData();
			if ("success".equals(loginresult.status)) {
				AccountInfo accountinfo = loginresult.res;
				// Sets the account's password to the one typed into the activity, so the in-memory
				// user and the cc2 preference hold the same value.
				accountinfo.setPassword(activity.mPassword);
				BloodApp.getInstance().setCCUser(accountinfo);
				PreferenceUtils.set(activity.getApplication(), "cc1",
						accountinfo.Username);
				PreferenceUtils.set(activity.getApplication(), "cc2",
						activity.mPassword);
				PreferenceUtils.set(activity.getApplication(), "cc3",
						accountinfo.Fix);
				PreferenceUtils.set(activity.getApplication(), "cc4",
						accountinfo.FixTime);
				activity.setResult(-1);
				activity.finish();
				// Runs after finish(), which only schedules the activity's teardown, so its
				// application context can still be used here.
				PushRegIdSync.trySyncMiRegID(activity.getApplicationContext());
			} else {
				Toast.makeText(activity, loginresult.msg, 1)
						.show();
				activity.dismissDialog("login");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
