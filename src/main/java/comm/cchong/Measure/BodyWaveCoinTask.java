/*
 * Handles the reply to a coin-claim request from the body-wave result screen. On "success" it
 * shows the coin toast, copies the new coin total into the cached account, marks the coin flags as
 * taken, then sets the activity's flag and refreshes its coin display. On any other status it
 * toasts the server's message.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

class BodyWaveCoinTask extends ToastOperationCallback {
    private final BodyWaveResultActivity activity;

    BodyWaveCoinTask(BodyWaveResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        AddCoinResult data = (AddCoinResult) result.getData();
        if ("success".equals(data.status)) {
            AddCoinRequest.CoinToash_show(this.activity, data.add_coin);
            // The account is fetched, changed and set back, so the app-wide copy holds the new
            // total.
            AccountInfo user = BloodApp.getInstance().getCCUser();
            user.Coin = data.coin;
            BloodApp.getInstance().setCCUser(user);
            // All six coin keys are set to "1", so one successful claim here marks every listed
            // measurement type as claimed.
            DataWriter.writeData(this.activity, "bloodPressureCoin", "1");
            DataWriter.writeData(this.activity, "heartRateCoin", "1");
            DataWriter.writeData(this.activity, "kkkCoin", "1");
            DataWriter.writeData(this.activity, "oxygenCoin", "1");
            DataWriter.writeData(this.activity, "waveCoin", "1");
            DataWriter.writeData(this.activity, "emoCoin", "1");
            this.activity.mbHadTake = true;
            this.activity.updateCoinState();
            return;
        }
        activity.showToast(data.msg);
    }
}
