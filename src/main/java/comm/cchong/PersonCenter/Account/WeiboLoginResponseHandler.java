/*
 * Handles the reply to the register request sent after Weibo authorization. On status "success"
 * the returned account becomes the current user with the access token as its password. The handler
 * also syncs the push registration id and saves the credentials under the same cc1 to cc4 keys as
 * the other login handlers. Every parsed reply, success or not, ends the activity with result -1,
 * which is Activity.RESULT_OK.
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

final class WeiboLoginResponseHandler extends ToastOperationCallback {
    final WeiboAuthListener parent;
    /**
     * Weibo access token, used as this account's password in memory and in preferences.
     */
    final String password;

    WeiboLoginResponseHandler(WeiboAuthListener weiboauthlistener, Context context, String s)
    {
        super(context);
        parent = weiboauthlistener;
        password = s;
    }
    public final void operationExecutedFailed(ApiRequest request, Exception exception)
    {
        // This replaces the base class's failure handling, so the activity closes without a toast
        // or result code set here.
        parent.activity.finish();
    }
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result)
    {
        try{
            LoginResult loginresult = (LoginResult)result.getData();
            if("success".equals(loginresult.status))
            {
                AccountInfo accountinfo = loginresult.res;
                accountinfo.setPassword(password);
                BloodApp.getInstance().setCCUser(accountinfo);
                PushRegIdSync.trySyncMiRegID(parent.activity.getApplicationContext());
                PreferenceUtils.set(parent.activity.getApplication(), "cc1", accountinfo.Username);
                PreferenceUtils.set(parent.activity.getApplication(), "cc2", password);
                PreferenceUtils.set(parent.activity.getApplication(), "cc3", accountinfo.Fix);
                PreferenceUtils.set(parent.activity.getApplication(), "cc4", accountinfo.FixTime);
                parent.activity.setResult(-1);
                parent.activity.finish();
            } else {
                // On a non-success status nothing is stored, but the activity still finishes with
                // the same result code.
                parent.activity.setResult(-1);
                parent.activity.finish();
            }

        } catch(Exception exception){
            // A null result, null data or a mistyped reply is only printed, leaving the activity
            // open.
            exception.printStackTrace();
        }
    }
}
