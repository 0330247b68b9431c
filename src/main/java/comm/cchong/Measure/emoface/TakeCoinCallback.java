/*
 * Handles the add-coin reply for the emotion result page. On status "success" it shows the coin
 * toast, saves the new coin total on the cached user and refreshes the page's coin state. Any
 * other status shows the server's message as a toast. Request failures fall to
 * ToastOperationCallback, since only the success method is overridden.
 */
package comm.cchong.Measure.emoface;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class TakeCoinCallback extends ToastOperationCallback {
    final EmokitResultActivity activity;

    TakeCoinCallback(EmokitResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        AddCoinResult r = (AddCoinResult) result.getData();
        // Calling equals on the literal also treats a null status as failure.
        if (!"success".equals(r.status)) {
            activity.showToast(r.msg);
            return;
        }
        AddCoinRequest.CoinToash_show(activity, r.add_coin);
        AccountInfo user = BloodApp.getInstance().getCCUser();
        user.Coin = r.coin;
        BloodApp.getInstance().setCCUser(user);
        DataWriter.writeData(activity, "emoCoin", "1");
        activity.updateCoinState();
    }
}
