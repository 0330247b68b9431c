/*
 * Handles the reply to a coin-adding request sent from the listening result screen. A status other
 * than "success" shows the server's message as a toast and stops there. On success it shows the
 * added coins, copies the new coin total into the stored account, writes "1" under "listenCoin"
 * and asks the activity to refresh its coin state. Request failures are left to
 * ToastOperationCallback.
 */
package comm.cchong.Measure.listening;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class CoinOperationTask extends ToastOperationCallback {
    CoinOperationTask(final ListenMeasureResultActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public final void operationExecutedSuccess(final ApiRequest apiRequest, final RequestResult requestResult) {
        final AddCoinResult addCoinResult = (AddCoinResult)requestResult.getData();
        // The early return skips every account update and the flag write, so a rejected request
        // changes nothing stored.
        if (!"success".equals(addCoinResult.status)) {
            this.activity.showToast(addCoinResult.msg);
            return;
        }
        AddCoinRequest.CoinToash_show(this.activity, addCoinResult.add_coin);
        final AccountInfo ccUser = BloodApp.getInstance().getCCUser();
        // The account is fetched, changed and passed back to setCCUser, so the new total replaces
        // the old one.
        ccUser.Coin = addCoinResult.coin;
        BloodApp.getInstance().setCCUser(ccUser);
        DataWriter.writeData(this.activity, "listenCoin", "1");
        this.activity.updateCoinState();
    }
    
    final ListenMeasureResultActivity activity;
}
