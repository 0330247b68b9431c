/*
 * Handles the add-coin response on the result screen. A success status shows the gained-coin
 * toast, stores the server's coin total in the cached user and saves it back. It then records this
 * training's gain state and refreshes the coin display. Any other status shows the server's
 * message.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class ResultCoinTaskCallback extends ToastOperationCallback {
    final VisionTrainResultActivity activity;

    ResultCoinTaskCallback(VisionTrainResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        AddCoinResult coinResult = (AddCoinResult) result.getData();
        // A status that is not exactly success, null included, takes the message branch.
        if (!"success".equals(coinResult.status)) {
            this.activity.showToast(coinResult.msg);
        } else {
            AddCoinRequest.CoinToash_show(this.activity, coinResult.add_coin);
            AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
            accountInfo.Coin = coinResult.coin;
            BloodApp.getInstance().setCCUser(accountInfo);
            // The gain state is keyed by getCoinType of the activity's mTrainType and mTrainID.
            this.activity.storeGainState(this.activity.getCoinType(this.activity.mTrainType, this.activity.mTrainID));
            this.activity.updateCoinState();
        }
    }
}
