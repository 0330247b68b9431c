/*
 * Success callback for a nickname change. It shows the new name on the task screen and writes it
 * into the account held by the app instance, while failures are left to ToastOperationCallback.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.account.AccountInfo;

final class NameSaveOperation extends ToastOperationCallback {
    final MyTaskActivity activity;
    final String nickname;

    NameSaveOperation(MyTaskActivity activity, Context context, String nickname) {
        super(context);
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        this.activity.nameView.setText(this.nickname);

        // The account is read, changed and set back so the app keeps the new nickname, not just
        // the label.
        AccountInfo user = BloodApp.getInstance().getCCUser();
        user.Nickname = this.nickname;
        BloodApp.getInstance().setCCUser(user);
    }
}
