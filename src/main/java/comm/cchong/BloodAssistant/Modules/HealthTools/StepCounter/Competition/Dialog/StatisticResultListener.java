/*
 * Handles the pk_sum reply for a StatisticCardDialog. A failure shows a short network-error toast.
 * A success passes the first entry as the user's and the second as the friend's to setData,
 * matching the union_id0/union_id1 order of the request.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog;

import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

final class StatisticResultListener implements OperationCallback {
	final StatisticCardDialog dialog;

	StatisticResultListener(StatisticCardDialog statisticcarddialog) {
		dialog = statisticcarddialog;
	}

	public final void operationExecutedFailed(ApiRequest request, Exception e) {
		Toast.makeText(dialog.getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
	}

	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		ArrayList<StepStatistic> lst = ((PkSumResponse) result.getData()).result;
		// A missing list, or one of any other size, leaves the card unfilled and shows no message.
		if (lst != null && lst.size() == 2) {
			StepStatistic own = lst.get(0);
			StepStatistic friend = lst.get(1);
			dialog.setData(own, friend);
		}
	}
}
