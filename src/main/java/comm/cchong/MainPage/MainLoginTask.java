/*
 * Completes a login for MainActivity. On a "success" LoginResult it stores the returned account as
 * the app's current user, with the password given at construction attached. It then passes the
 * account to the activity's updateMsgStatus and syncs the push registration id. A failed request
 * changes nothing, and an exception during these steps is printed and stops the remaining steps.
 */
package comm.cchong.MainPage;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.LoginResult;
import comm.cchong.PersonCenter.link.PushRegIdSync;
import comm.cchong.account.AccountInfo;

final class MainLoginTask extends ToastOperationCallback {

	final MainActivity activity;
	final String password;

	MainLoginTask(MainActivity mainActivity, Context baseContext, String password) {
		super(baseContext);
		activity = mainActivity;
		this.password = password;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		try {
			LoginResult res = (LoginResult) result.getData();
			if ("success".equals(res.status)) {
				AccountInfo user = res.res;
				// The password comes from this object, not from the response. It is set before the
				// account is saved, so the stored user carries it when updateMsgStatus reads it.
				user.setPassword(password);
				BloodApp.getInstance().setCCUser(user);
				activity.updateMsgStatus(user);

				// 登陆成功后，同步小米的REGID
				PushRegIdSync.trySyncMiRegID(activity.getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception ex) {}

}
