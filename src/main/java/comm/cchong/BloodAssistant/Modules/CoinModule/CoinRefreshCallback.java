/*
 * After a user-status request succeeds, refreshes the coin count on the task screen and stores the
 * updated account in the app instance. A failure changes nothing.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.PersonCenter.UserCenterStatusResult;
import comm.cchong.account.AccountInfo;

final class CoinRefreshCallback implements OperationCallback {

    final MyTaskActivity activity;
    final AccountInfo ccUser;

    CoinRefreshCallback(MyTaskActivity activity, AccountInfo ccUser) {
        this.activity = activity;
        this.ccUser = ccUser;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception ex) {

    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        try {
            UserCenterStatusResult statusResult = (UserCenterStatusResult) result.getData();
            // Only an account with a non-empty Username is updated and shown.
            if (!TextUtils.isEmpty(this.ccUser.Username)) {
                // Keeps the larger of the local and server counts, so this path never lowers the
                // number. For example, local 120 and server 100 stays 120, while local 80 and
                // server 100 becomes 100.
                this.ccUser.Coin = Math.max(this.ccUser.Coin, statusResult.coinNum);
                BloodApp.getInstance().setCCUser(this.ccUser);
                this.activity.coinNumView.setText("" + this.ccUser.Coin);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
