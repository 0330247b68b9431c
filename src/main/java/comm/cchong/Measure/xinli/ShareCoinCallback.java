/*
 * Handles the server reply to a coin-award request made from the result screen. A status other
 * than "success" shows the server's message. On success it does four things: it shows the coin
 * toast, stores the returned total on the cached account, records "xinliKangyaCoin" as "1" through
 * DataWriter, and asks the activity to refresh its coin state.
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

final class ShareCoinCallback extends ToastOperationCallback
{
	final XinliKangyaResultActivity activity;
	
	ShareCoinCallback(XinliKangyaResultActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result)
	{
		AddCoinResult r =(AddCoinResult) result.getData();
		if (!"success".equals(r.status))
		{
			this.activity.showToast(r.msg);
		}
		else
		{
			AddCoinRequest.CoinToash_show(this.activity, r.add_coin);
			// 更新数据
			AccountInfo info = BloodApp.getInstance().getCCUser();
			info.Coin = r.coin;
			BloodApp.getInstance().setCCUser(info);
			DataWriter.writeData(this.activity, "xinliKangyaCoin", "1");
			this.activity.updateCoinState();
		}
	}
}
