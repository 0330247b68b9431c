/*
 * Diet entry on the training menu. It passes NV.o the menu activity, NewsListActivity, and two
 * pairs: "d5" with the cc_train_weight_diet label and "z0" with Integer 5.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class TrainDietClickListener implements View.OnClickListener {
    final LoseWeightTrainActivity activity;

    TrainDietClickListener(LoseWeightTrainActivity loseweighttrainactivity) {
        super();
        activity = loseweighttrainactivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, NewsListActivity.class,
                "d5", activity.getString(R.string.cc_train_weight_diet),
                "z0", Integer.valueOf(5));
    }
}
