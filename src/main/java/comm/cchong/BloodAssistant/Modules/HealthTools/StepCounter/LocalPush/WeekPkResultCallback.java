/*
 * Handles the reply to the weekly PK summary request sent by sendCompetitionWeekPush and turns it
 * into a win-rate notification that opens PedometerActivity. The friend's name and union id come
 * from StepCounterLocalPushService's static fields, so they reflect the friend picked by the most
 * recent week push. A failed request posts nothing.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.LocalPush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog.PkSumResponse;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog.StepStatistic;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.ArrayList;

final class WeekPkResultCallback implements OperationCallback {

    final Context context;

    WeekPkResultCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception ex) {

    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult data) {
        ArrayList<StepStatistic> result = ((PkSumResponse) data.getData()).result;
        if (result == null)
            return;
        // Any reply other than exactly two entries posts nothing. The rate is entry 0's wins
        // divided by the combined wins of both entries.
        if (result.size() != 2)
            return;
        float rate;
        Intent notIntent = new Intent(context.getApplicationContext(), PedometerActivity.class);
        notIntent.putExtra("att", false);
        notIntent.putExtra("z0", StepCounterLocalPushService.sUnionIdFriend);
        notIntent.putExtra("c4", StepCounterLocalPushService.ACTION_PEDOMETER_COMPETITION_WEEK);
        // Example: win counts of 3 and 2 give 100*3/5 = 60.0, shown as "60.0%". Counts of 1 and 2
        // give 33.3 because of the float cast, and when both counts are 0 the rate is 0 rather
        // than a division by zero.
        rate = (result.get(0).winNum + result.get(1).winNum == 0) ? 0 : 100 * result.get(0).winNum /
                (float) (result.get(0).winNum + result.get(1).winNum);
        String str = String.format("本周与%s的PK赛，胜率为%.1f%%，点击查看更多详细数据",
                StepCounterLocalPushService.sNicknameFriend, rate);
        notIntent.setData(new Uri.Builder().scheme("data")
                .appendQueryParameter("push", "competition week")
                .build());
        PreferenceUtils.set(context, StepCounterLocalPushService.HAS_NEW, true);
        // Notification id base+5 is the weekly result slot in the scheme listed in
        // StepCounterLocalPushService.
        UiUtils.displayNotification(context, StepCounterLocalPushService.BASE_NOTIFICATION_ID + 5, notIntent,
                context.getString(R.string.app_name), str);
    }
}
