/*
 * A click listener that starts ListenExeHistory from the listen-training activity with a plain
 * Intent and no extras.
 */
package comm.cchong.HealthPlan.listen;

import android.content.Intent;
import android.view.View;

final class ListenHistoryClick implements View.OnClickListener {

	final ListenTrainActivity	activity;
	
	ListenHistoryClick(final ListenTrainActivity $) {
		activity = $;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity, ListenExeHistory.class);
		activity.startActivity(intent);
	}
}
