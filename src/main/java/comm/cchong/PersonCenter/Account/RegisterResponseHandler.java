/*
 * Handles the register reply for RegisterActivity40. On status "success", the returned account
 * gets the password the user typed and becomes the app's current user. The handler then syncs the
 * push registration id, saves the credentials under keys cc1 to cc4, and closes the screen after a
 * long toast. Any other status shows the server's message and dismisses the "register" dialog,
 * leaving the form open. Request failures are left to ToastOperationCallback.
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

final class RegisterResponseHandler extends ToastOperationCallback {
    final RegisterActivity40 activity;

    RegisterResponseHandler(RegisterActivity40 registeractivity40, Context context)
    {
        super(context);
        activity = registeractivity40;
    }

    public final void operationExecutedSuccess(ApiRequest request, RequestResult result)
    {
        try
        {
            LoginResult loginresult = (LoginResult)result.getData();
            // Calling equals on the literal sends a null status to the else branch instead of
            // throwing.
            if("success".equals(loginresult.status))
            {
                AccountInfo accountinfo = loginresult.res;
                accountinfo.setPassword(activity.mPassword);
                BloodApp.getInstance().setCCUser(accountinfo);
                PushRegIdSync.trySyncMiRegID(activity.getApplicationContext());
                PreferenceUtils.set(activity.getApplication(), "cc1", accountinfo.Username);
                PreferenceUtils.set(activity.getApplication(), "cc2", activity.mPassword);
                PreferenceUtils.set(activity.getApplication(), "cc3", accountinfo.Fix);
                PreferenceUtils.set(activity.getApplication(), "cc4", accountinfo.FixTime);
                // Toast duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, "注册成功", 1).show();
                activity.finish();

            }
            else
            {
                Toast.makeText(activity, loginresult.msg, 1).show();
                activity.dismissDialog("register");
            }

        } catch (Exception exception) {
            // A null result, null data or a reply that is not a LoginResult is caught here and
            // only printed, so the screen stays open.
            exception.printStackTrace();
        }
    }
}
