/*
 * Completes a QQ login sent by QQLoginRunnable. On a "success" status it gives the returned
 * account the password passed in at construction, makes it the current user and syncs the push
 * registration id. It then saves username, password, Fix and FixTime under cc1 to cc4. Every path
 * that does not throw ends by finishing the activity reached through parent.listener, including a
 * non-success status or a request failure.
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

final class QQLoginOperation extends ToastOperationCallback {
	QQLoginOperation(QQLoginRunnable qqloginrunnable, Context context,
			String s) {
		super(context);
		parent = qqloginrunnable;
		password = s;
	}

	final QQLoginRunnable parent;
	/**
	 * QQLoginRunnable passes the QQ token here. It becomes both the account's password and the cc2
	 * value.
	 */
	final String password;

	@Override
	public final void operationExecutedSuccess(ApiRequest uploadrequest,
			RequestResult requestresult) {
		try {
			LoginResult loginresult = (LoginResult) requestresult.getData();
			if ("success".equals(loginresult.status)) {
				AccountInfo accountinfo = loginresult.res;
				accountinfo.setPassword(password);
				BloodApp.getInstance().setCCUser(accountinfo);
				PushRegIdSync.trySyncMiRegID(parent.listener.activity
						.getApplicationContext());
				PreferenceUtils.set(parent.listener.activity.getApplication(),
						"cc1", accountinfo.Username);
				PreferenceUtils.set(parent.listener.activity.getApplication(),
						"cc2", password);
				PreferenceUtils.set(parent.listener.activity.getApplication(),
						"cc3", accountinfo.Fix);
				PreferenceUtils.set(parent.listener.activity.getApplication(),
						"cc4", accountinfo.FixTime);
				parent.listener.activity.finish();
			} else {
				parent.listener.activity.finish();
			}
		} catch (Exception exception) {
			// If an exception is thrown before finish(), the activity stays open and only the
			// stack trace is printed.
			exception.printStackTrace();
		}
	}

	@Override
	public final void operationExecutedFailed(ApiRequest uploadrequest,
			Exception exception) {
		parent.listener.activity.finish();
	}
}
