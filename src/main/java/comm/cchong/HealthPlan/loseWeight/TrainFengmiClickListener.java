/*
 * Fengmi entry on the training menu: it starts LoseWeightTrainFengmiActivity from the menu
 * activity with an explicit Intent that carries no extras.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Intent;
import android.view.View;

final class TrainFengmiClickListener implements View.OnClickListener {
    final LoseWeightTrainActivity activity;

    TrainFengmiClickListener(LoseWeightTrainActivity loseweighttrainactivity) {
        super();
        activity = loseweighttrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, LoseWeightTrainFengmiActivity.class);
        activity.startActivity(intent);
    }
}
