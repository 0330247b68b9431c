/*
 * Handles the add-coin response for the result screen. A non-success status shows the server's
 * message. On success it shows the coin toast, stores the new total on the shared user, records
 * the claim and refreshes the coin display. Failures fall through to ToastOperationCallback.
 */
package comm.cchong.Measure.lungsbreathe;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

final class CoinRewardCallback extends ToastOperationCallback {
    final LungsBreatheResultActivity activity;

    CoinRewardCallback(LungsBreatheResultActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }


    @Override
    public final void operationExecutedSuccess(ApiRequest req, RequestResult result)
    {
        AddCoinResult data = (AddCoinResult) result.getData();
        if (!"success".equals(data.status)) {
            activity.showToast(data.msg);
        } else {
            AddCoinRequest.CoinToash_show(activity, data.add_coin);
            AccountInfo user = BloodApp.getInstance().getCCUser();
            // The server's total replaces the local balance rather than adding add_coin to it, and
            // the user is then saved back through setCCUser.
            user.Coin = data.coin;
            BloodApp.getInstance().setCCUser(user);
            // The claim is recorded under lungsBreathCoin before the coin state is refreshed.
            DataWriter.writeData(activity, "lungsBreathCoin", "1");
            activity.updateCoinState();
        }

    }
}
