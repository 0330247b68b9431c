/*
 * Click handler that routes a tap on the title's back view to the activity's back handling.
 */
package comm.cchong.PersonCenter.MyTopic;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	BackClickListener(UserTopicActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}

    final UserTopicActivity activity;
}
