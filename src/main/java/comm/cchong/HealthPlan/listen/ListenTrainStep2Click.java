/*
 * A click handler that opens the listening exercise with step 2, which ListenTrainExericeActivity
 * uses to pick its texts and record key.
 */
package comm.cchong.HealthPlan.listen;

import android.content.Intent;
import android.view.View;

final class ListenTrainStep2Click implements View.OnClickListener {
	final ListenTrainActivity	activity;
	
	ListenTrainStep2Click(final ListenTrainActivity $) {
		activity = $;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity,ListenTrainExericeActivity.class);
		intent.putExtra("step",2);
		activity.startActivity(intent);
	}
}
