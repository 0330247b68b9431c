/*
 * Handles the reply to the auto-login request sent from BloodApp.tryLoginAuto. On a result whose
 * status is "success", it makes the returned account the app's current user and then syncs the
 * push registration id. Failed requests and exceptions are dropped or only printed.
 */
package comm.cchong.BloodApp;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.LoginResult;
import comm.cchong.PersonCenter.link.PushRegIdSync;
import comm.cchong.account.AccountInfo;

final class LoginCallback extends ToastOperationCallback {

    final BloodApp app;
    final String password;

    LoginCallback(BloodApp BloodApp, Context cxt, String pswd) {
        super(cxt);
        app = BloodApp;
        password = pswd;
    }

    public final void operationExecutedSuccess(ApiRequest reply, RequestResult result) {

        try {
            LoginResult ret = (LoginResult) result.getData();
            if ("success".equals(ret.status)) {
                AccountInfo authorized = ret.res;
                // Sets the password passed to the constructor onto the returned account before
                // setCCUser persists it.
                authorized.setPassword(password);
                BloodApp.getInstance().setCCUser(authorized);
                PushRegIdSync.trySyncMiRegID(app.getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void operationExecutedFailed(ApiRequest reply, Exception result) {
        // silence such error
    }

}
