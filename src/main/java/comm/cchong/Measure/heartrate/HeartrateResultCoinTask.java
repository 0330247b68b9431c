/*
 * Handles the reply to a coin-award request from the result screen. On status "success" it shows
 * the award toast, puts the new coin total on the app's current user, writes a "heartRateCoin"
 * record of "1" and asks the activity to refresh its coin state. Any other status shows the
 * server's message as a toast.
 */
package comm.cchong.Measure.heartrate;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class HeartrateResultCoinTask extends ToastOperationCallback {
   final HeartrateResultActivity activity;

   HeartrateResultCoinTask(HeartrateResultActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
      AddCoinResult data = (AddCoinResult)result.getData();
      if(!"success".equals(data.status)) {
         this.activity.showToast(data.msg);
      } else {
         AddCoinRequest.CoinToash_show(this.activity, data.add_coin);
         // The user is fetched, changed and set back, so the app instance holds the new total
         // rather than only a local copy.
         AccountInfo user = BloodApp.getInstance().getCCUser();
         user.Coin = data.coin;
         BloodApp.getInstance().setCCUser(user);
         // The record is written before updateCoinState, so the activity refreshes after the award
         // is stored.
         DataWriter.writeData(this.activity, "heartRateCoin", "1");
         this.activity.updateCoinState();
      }
   }
}
