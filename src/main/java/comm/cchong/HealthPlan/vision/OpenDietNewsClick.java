/*
 * Click listener passing NV.o the activity, NewsListActivity and two key/value pairs: "d5" with
 * the localized cc_train_vision_diet string and "z0" with the boxed integer 2.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;
import android.view.View.OnClickListener;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class OpenDietNewsClick implements OnClickListener
{

	OpenDietNewsClick(VisionTrainActivity activity) {
		this.activity = activity;
	}

	final VisionTrainActivity activity;
	@Override
	public final void onClick(View arg0) {
		
		
		NV.o(activity,NewsListActivity.class,"d5",activity.getString(R.string.cc_train_vision_diet),"z0",Integer.valueOf(2));
	}

}
