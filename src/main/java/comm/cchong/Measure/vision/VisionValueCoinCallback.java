/*
 * Handles the result of the add-coin request for the vision value result screen. On success it
 * shows the coin gain, updates the cached account's coin total, writes a "visionValueCoin" flag
 * and then refreshes the activity's coin state.
 */
package comm.cchong.Measure.vision;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class VisionValueCoinCallback extends ToastOperationCallback {
	VisionValueResultActivity activity;
	VisionValueCoinCallback(VisionValueResultActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest apiRequest,	RequestResult result) {
		
		AddCoinResult data = (AddCoinResult) result.getData();
		
		// Any status other than "success", including null, shows the server message and skips
		// every update below.
		if (!"success".equals(data.status)) {
			activity.showToast(data.msg);
			return;
		}
		AddCoinRequest.CoinToash_show(activity, data.add_coin);
		AccountInfo u = BloodApp.getInstance().getCCUser();
		// The cached user is modified and then set back, so the app instance holds the new
		// balance.
		u.Coin = data.coin;
		BloodApp.getInstance().setCCUser(u);
		
		DataWriter.writeData(activity, "visionValueCoin", "1");
		activity.updateCoinState();
	}

}
