/*
 * Handles the reply to a coin-award request from the result screen. On "success" it shows the
 * award toast, copies the server's coin total into the app's cached account and saves it back,
 * records the "heartRateCoin" flag, and refreshes the activity's coin state. Otherwise it toasts
 * the server's message.
 */
package comm.cchong.Measure.breatheRate;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class CoinRequestCallback extends ToastOperationCallback {
    final BreathRateResultActivity activity;

    CoinRequestCallback(BreathRateResultActivity breathRateResultActivity, Context context) {
        super(context);
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest req, RequestResult rst) {
        AddCoinResult addResult = (AddCoinResult) rst.getData();
        if ("success".equals(addResult.status)) {
            AddCoinRequest.CoinToash_show(this.activity, addResult.add_coin);
            AccountInfo user = BloodApp.getInstance().getCCUser();
            // The server's total replaces the local count, rather than add_coin being added to it.
            user.Coin = addResult.coin;
            BloodApp.getInstance().setCCUser(user);
            DataWriter.writeData(this.activity, "heartRateCoin", "1");
            this.activity.updateCoinState();
            return;
        }
        this.activity.showToast(addResult.msg);
    }
}
