/*
 * Handles the reply to a coin request from XinliZibizhengResultActivity. A non-success status only
 * shows the server message. On success it shows the added coins, puts the new total on the app's
 * current user and writes that user back. It then records under xinliZibiCoin that the coins were
 * taken and refreshes the coin state.
 */
package comm.cchong.Measure.xinli;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

final class XinliZibizhengCoinTask extends ToastOperationCallback
{
	final XinliZibizhengResultActivity activity;

	XinliZibizhengCoinTask(XinliZibizhengResultActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest req, RequestResult result)
	{
		AddCoinResult r = (AddCoinResult) result.getData();
		if (!"success".equals(r.status))
		{
			activity.showToast(r.msg);
			return;
		}

		// Only the amount added is shown, while r.coin below is the full new balance.
		AddCoinRequest.CoinToash_show(activity, r.add_coin);

		AccountInfo info = BloodApp.getInstance().getCCUser();
		info.Coin = r.coin;
		BloodApp.getInstance().setCCUser(info);

		// The flag is written before updateCoinState, so the refresh runs after it is stored.
		DataWriter.writeData(activity, "xinliZibiCoin", "1"); // 已领取心理测试币的状态
		activity.updateCoinState();
	}
}
