/*
 * Handles the reply to a coin-award request from BloodPressureResultActivity. A non-"success"
 * status shows the server's message as a toast. On success it shows the coin toast and copies the
 * new coin total into the cached account. It then writes the "bloodPressureCoin" flag through
 * DataWriter and asks the activity to refresh its coin state.
 */
package comm.cchong.Measure.bloodpressure;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.account.AccountInfo;

final class CoinTakeTask
    extends comm.cchong.BloodAssistant.net.ToastOperationCallback {

    final BloodPressureResultActivity activity;

    CoinTakeTask(BloodPressureResultActivity bloodpressureresultactivity, Context context) {
        super(context);
        activity = bloodpressureresultactivity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult) {
        comm.cchong.PersonCenter.api.AddCoinResult addcoinresult = (comm.cchong.PersonCenter.api.AddCoinResult)requestresult.getData();
        if (!"success".equals(addcoinresult.status)) {
            activity.showToast(addcoinresult.msg);
        } else {
            comm.cchong.PersonCenter.api.AddCoinRequest.CoinToash_show(activity, addcoinresult.add_coin);
            AccountInfo accountinfo = BloodApp.getInstance().getCCUser();
            // The account is changed and then set back on the app, so the app-wide user holds the
            // new total.
            accountinfo.Coin = addcoinresult.coin;
            BloodApp.getInstance().setCCUser(accountinfo);
            
            // The flag value "1" is written before updateCoinState is called.
            DataWriter.writeData(activity, "bloodPressureCoin", "1");
            activity.updateCoinState();
        }
    }
}
