/*
 * Shuiqian entry on the training menu: it starts LoseWeightTrainShuiqianActivity from the menu
 * activity with an explicit Intent that carries no extras.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Intent;
import android.view.View;

final class TrainShuiqianClickListener implements View.OnClickListener {
    final LoseWeightTrainActivity activity;

    TrainShuiqianClickListener(LoseWeightTrainActivity loseweighttrainactivity) {
        super();
        activity = loseweighttrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, LoseWeightTrainShuiqianActivity.class);
        activity.startActivity(intent);
    }
}
