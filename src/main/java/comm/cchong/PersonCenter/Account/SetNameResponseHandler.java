/*
 * Runs after the server accepts a new nickname. It shows the name in the activity's name view and
 * stores it as the cached user's Nickname. The name is the one given at construction, not one read
 * from the reply. Failures are left to ToastOperationCallback.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.account.AccountInfo;

final class SetNameResponseHandler extends ToastOperationCallback {
    final AddDetailInfoActivity activity;
    final String name;

    SetNameResponseHandler(AddDetailInfoActivity adddetailinfoactivity, Context context, String s)
    {
        super(context);
        activity = adddetailinfoactivity;
        name = s;
    }

    public final void operationExecutedSuccess(ApiRequest request, RequestResult requestresult)
    {
        activity.nameView.setText(name);
        AccountInfo accountinfo = BloodApp.getInstance().getCCUser();
        accountinfo.Nickname = name;
        BloodApp.getInstance().setCCUser(accountinfo);
    }
}
