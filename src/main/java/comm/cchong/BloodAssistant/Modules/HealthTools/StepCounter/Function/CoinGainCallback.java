/*
 * Handles the server reply to a coin-claim request on the pedometer screen. A non-success status
 * only shows the server message. Success shows the coin toast, stores the new coin balance on the
 * app-wide user, updates the day's local coinGain record and refreshes the step views. Everything
 * it touches is reached through the fragment it was built with.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.PersonCenter.api.AddCoinResult;
import comm.cchong.account.AccountInfo;

import java.util.Calendar;

final class CoinGainCallback extends ToastOperationCallback {

    final PedometerStaticFragment pedometerFragment;

    CoinGainCallback(PedometerStaticFragment fragment, Context context) {
        super(context);
        pedometerFragment = fragment;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest r, RequestResult result) {
        // The cast assumes the request was built to return an AddCoinResult.
        AddCoinResult data = (AddCoinResult) result.getData();
        if (!"success".equals(data.status)) {
            pedometerFragment.showToast(data.msg);
            return;
        }
        AddCoinRequest.CoinToash_show(pedometerFragment.getActivity(), data.add_coin);
        AccountInfo user = BloodApp.getInstance().getCCUser();
        user.Coin = data.coin;
        BloodApp.getInstance().setCCUser(user);

        // The record key comes from the fragment's selected date, not from today, so the entry
        // lands on the day being viewed.
        Calendar calendar = DateUtils.getCalendarFromYMD(pedometerFragment.mDate);
        String datePrefix = pedometerFragment.getSelectDate(calendar);

        // 计算本地客户端的取币记录
        DataWriter writer = DataWriter.getInstance(pedometerFragment.getActivity());
        String localGainCoin = writer.getTijianItemByDay(datePrefix, "coinGain").getValue();
        // The value written is the displayed step text plus any value already stored for that day.
        // The text must parse as an integer or this throws.
        int stepCount = Integer.parseInt(pedometerFragment.mTextStep.getText().toString());
        if(!TextUtils.isEmpty(localGainCoin)) {
            stepCount += Integer.parseInt(localGainCoin);
        }
        DataWriter.writeDataWithExtra(pedometerFragment.getActivity(), "coinGain",
                String.valueOf(stepCount), "type:mobile;");

        pedometerFragment.showStepViews();
    }
}
