/*
 * Handles the server reply to a coin-reward request on the vision result screen. A non-success
 * status shows the server's message as a toast. A success shows the coins gained, stores the new
 * balance on the app's current user, writes a local flag under "visonSeruoCoin" and asks the
 * activity to refresh its coin display.
 */
package comm.cchong.Measure.vision;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class CoinRewardTask extends ToastOperationCallback {
    final VisionSeruoResultActivity activity;

    CoinRewardTask(VisionSeruoResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override // comm.cchong.BloodAssistant.net.ToastOperationCallback
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        AddCoinResult r = (AddCoinResult) result.getData();
        if (!"success".equals(r.status)) {
            this.activity.showToast(r.msg);
            return;
        }
        AddCoinRequest.CoinToash_show(this.activity, r.add_coin);
        AccountInfo user = BloodApp.getInstance().getCCUser();
        // The balance is replaced with the server's total rather than increased by add_coin, so
        // the local copy matches the server's figure.
        user.Coin = r.coin;
        BloodApp.getInstance().setCCUser(user);
        DataWriter.writeData(this.activity, "visonSeruoCoin", "1");
        this.activity.updateCoinState();
    }
}
