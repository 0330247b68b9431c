/*
 * Handles the outcome of the 5000-step reward request for StepCounter5000Dialog. On failure it
 * shows a network error toast and re-enables the take button. On success it stores today's
 * server-format date under preference key w17 and switches the button to a disabled gray "taken"
 * look.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.widget.Toast;

import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTask;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.Calendar;

final class Step5000OperationListener implements OperationCallback {

    final StepCounter5000Dialog dialog;

    Step5000OperationListener(StepCounter5000Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void operationExecutedFailed(ApiRequest request, Exception ex) {
        Toast.makeText(dialog.getActivity(), dialog.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        // Re-enabling the button lets the user retry the request.
        dialog.mTextTake.setEnabled(true);
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // taken
        PreferenceUtils.setTo(dialog.getActivity(), "StepCounterManager", "w17", DateUtils.getServerStrYMD(Calendar.getInstance()));

        CoinTask task = result.getCoinTask();
        dialog.mTextTake.setBackgroundResource(R.drawable.button_pedometer_disabled);
        dialog.mTextTake.setText("已领取");
        dialog.mTextTake.setTextColor(dialog.getResources().getColor(R.color.text_gray));
        // A coin count of zero means the reward was already claimed, so a toast says so; the
        // button stays disabled in either case.
        if (task.coinNum == 0) {
            Toast.makeText(dialog.getActivity(), "您已领取过健康币", Toast.LENGTH_SHORT).show();
            return;
        }
    }

}
