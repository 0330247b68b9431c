/*
 * Handles the add-coin response for VisionSemangResultActivity. A non-success status toasts the
 * server's msg. On success it shows the added coins, stores the new total on the shared account,
 * writes "1" under "visionSemangCoin" and then refreshes the activity's coin state.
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

final class TakeCoinListener extends ToastOperationCallback
{
	final VisionSemangResultActivity activity;

	TakeCoinListener(VisionSemangResultActivity _activity, Context ctx)
	{
		super(ctx);
		activity = _activity;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult obj)
	{
		AddCoinResult r = (AddCoinResult) obj.getData();
		if (!"success".equals(r.status))
		{
			activity.showToast(r.msg);
		} 
		else
		{
			// 显示获得几个金币
			AddCoinRequest.CoinToash_show(activity, r.add_coin);

			// 更新金币数
			AccountInfo user = BloodApp.getInstance().getCCUser();
			// Replaces the stored total with the server's coin figure instead of adding add_coin
			// to it, then writes the account back.
			user.Coin = r.coin;
			BloodApp.getInstance().setCCUser(user);
			// 记录本地文件
			DataWriter.writeData(activity, "visionSemangCoin", "1");

			// Called last, after the local flag is written.
			activity.updateCoinState();
		}
	}
}
