/*
 * Handles the add-coin response for OxygenResultActivity. A non-success status shows the server's
 * msg and stops. On success it shows the gained coins, stores the new total on the app-wide
 * account, records the "oxygenCoin" flag and asks the activity to refresh its coin state.
 */
package comm.cchong.Measure.oxygen;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class CoinTaskCallback extends ToastOperationCallback {
    final OxygenResultActivity activity;

    CoinTaskCallback(OxygenResultActivity resultActivity, Context context) {
        super(context);
        this.activity = resultActivity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult requestResult) {
        AddCoinResult result = (AddCoinResult) requestResult.getData();
        if (!"success".equals(result.status)) {
            this.activity.showToast(result.msg);
            return;
        }
        AddCoinRequest.CoinToash_show(this.activity, result.add_coin);
        // The account object is changed and then passed back through setCCUser, so the app-wide
        // user carries the new coin total.
        AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
        accountInfo.Coin = result.coin;
        BloodApp.getInstance().setCCUser(accountInfo);
        // Written only after a successful grant, so a refused request leaves the flag unwritten.
        DataWriter.writeData(this.activity, "oxygenCoin", "1");
        this.activity.updateCoinState();
    }
}
