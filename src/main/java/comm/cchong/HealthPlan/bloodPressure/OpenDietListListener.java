/*
 * Click handler for the blood-pressure training screen. It hands NV.o the activity and
 * NewsListActivity, then d5 with the localized diet title, and z0 with the boxed integer 4.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class OpenDietListListener implements View.OnClickListener {
    final BloodPressureTrainActivity activity;

    OpenDietListListener(BloodPressureTrainActivity bloodpresstrainactivity) {
        activity = bloodpresstrainactivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, NewsListActivity.class, "d5", activity.getString(R.string.cc_train_bloodpress_diet), "z0", Integer.valueOf(4));
    }
}
