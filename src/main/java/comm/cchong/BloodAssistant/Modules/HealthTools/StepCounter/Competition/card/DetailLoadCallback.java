/*
 * Handles the reply to DetailCard's PK request and turns the server's list into the card's pages,
 * or shows a network error toast.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import android.widget.Toast;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.PkResult;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

final class DetailLoadCallback implements OperationCallback {
	final DetailCard card;

	DetailLoadCallback(DetailCard detailCard) {
		card = detailCard;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception e) {
		Toast.makeText(card.mContext, R.string.network_error, 0).show();
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		PkResultResponse response = (PkResultResponse) result.getData();
		// A missing body, a missing list or an empty list is treated as a failure.
		if ((response == null) || (response.result == null)
				|| (response.result.size() == 0)) {
			operationExecutedFailed(request, null);
			return;
		}

		// Builds the list in reverse order. The server's first entry ends up last, just before any
		// tomorrow page.
		ArrayList<PkResult> list = new ArrayList<PkResult>();
		for (int i = response.result.size() - 1; i >= 0; i--) {
			list.add(response.result.get(i));
		}
		// The server's first entry sets both the tomorrow placeholder and the friend's frozen
		// flag.
		PkResult result2 = (PkResult) response.result.get(0);
		this.card.addTomorrowCard(list, result2);
		// Drops from the front so the newest ten remain. For example, 12 days plus a tomorrow page
		// gives 13 entries, and the three oldest are removed.
		while (list.size() > 10) {
			list.remove(0);
		}
	
        this.card.mCard.getFriendInfo().setFrozen(result2.isAwake());
        
		// The list is set first, then the adapter refreshes, then the dots and today's page, since
		// setDots and setTodayItem read the new count and list.
		this.card.mCard.setPKResults(list);
		this.card.mContentAdaptor.notifyDataSetChanged();
		this.card.setDots();
		this.card.setTodayItem();
	}
}
