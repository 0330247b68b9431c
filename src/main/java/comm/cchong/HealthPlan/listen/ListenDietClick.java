/*
 * A click listener on the listen-training screen that passes NewsListActivity, the diet title
 * string under key "d5" and the value 3 under key "z0" to NV.o.
 */
package comm.cchong.HealthPlan.listen;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class ListenDietClick implements View.OnClickListener {
	
	final ListenTrainActivity	activity;
	ListenDietClick(final ListenTrainActivity $) {
		activity = $;
	}
	
	@Override
	public void onClick(final View v) {
		NV.o(
			activity, NewsListActivity.class,
			"d5", activity.getString(R.string.cc_train_listen_diet),
			"z0", 3
		);
		return;
	}
}
