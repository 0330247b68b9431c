/*
 * Tells a screen listening for local broadcasts with action "CompetitionFragment" to react, by
 * sending that broadcast when the view is clicked, using the context of the given race card.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

final class BroadcastClickListener implements View.OnClickListener {
	final PedometerRaceCard content;

	BroadcastClickListener(PedometerRaceCard pedometerRaceCard) {
		content = pedometerRaceCard;
	}

	@Override
	public final void onClick(View v) {
 	    final Intent intent = new Intent();
 	    intent.setAction("CompetitionFragment");
 	    LocalBroadcastManager.getInstance(content.mContext).sendBroadcast(intent);
	}
}
