/*
 * Handles the server reply to a bind-phone request for BindPhoneActivity, and re-enables the
 * submit button whatever the outcome. A network failure or an empty reply dismisses the "loading"
 * dialog and shows a network-error toast. A "success" status makes the returned account the app's
 * current user, with the entered password set on it. It then syncs the push registration id, saves
 * the credentials to preferences and closes the screen. A "failed" status shows the server's
 * message and leaves the screen open.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.link.PushRegIdSync;
import comm.cchong.account.AccountInfo;

final class BindPhoneResponseHandler implements OperationCallback {
    final BindPhoneActivity activity;
    /**
     * Password the user entered, kept from the request so it can be set on the returned account
     * and written to preferences.
     */
    final String password;

    BindPhoneResponseHandler(BindPhoneActivity bindphoneactivity, String s)
    {
        activity = bindphoneactivity;
        password = s;
    }

    public final void operationExecutedFailed(ApiRequest request, Exception exception)
    {
        activity.mSubmit.setEnabled(true);
        activity.dismissDialog("loading");
        activity.showToast(R.string.network_error);
    }

    public final void operationExecutedSuccess(ApiRequest request, RequestResult requestresult)
    {
        activity.mSubmit.setEnabled(true);
        // A null result or null data goes down the failure path, which also dismisses the loading
        // dialog and shows the network error.
        if(requestresult == null || requestresult.getData() == null)
        {
            operationExecutedFailed(request, null);
            return;
        }
        activity.dismissDialog("loading");
        BindPhoneResult bindphoneresult = (BindPhoneResult)requestresult.getData();
        if(bindphoneresult.mStatus.equals("success"))
        {
            activity.showToast(activity.getString(R.string.bindphone_bind_succ));
            AccountInfo accountinfo = bindphoneresult.mUsr;
            accountinfo.setPassword(password);
            BloodApp.getInstance().setCCUser(accountinfo);
            PushRegIdSync.trySyncMiRegID(activity.getApplicationContext());
            // The username, password and the Fix and FixTime fields are stored under keys cc1 to
            // cc4 in that order; the register and Weibo login handlers write the same four keys
            // the same way.
            PreferenceUtils.set(activity.getApplication(), "cc1", accountinfo.Username);
            PreferenceUtils.set(activity.getApplication(), "cc2", password);
            PreferenceUtils.set(activity.getApplication(), "cc3", accountinfo.Fix);
            PreferenceUtils.set(activity.getApplication(), "cc4", accountinfo.FixTime);
            activity.finish();
            return;
        }
        if(bindphoneresult.mStatus.equals("failed"))
        {
            activity.showToast(bindphoneresult.mMsg);
            return;
        } else
        {
            // Any status other than "success" or "failed" is reported as a network error.
            operationExecutedFailed(request, null);
            return;
        }
    }
}
