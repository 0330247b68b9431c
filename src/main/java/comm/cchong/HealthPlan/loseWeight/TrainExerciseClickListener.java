/*
 * Exercise entry on the training menu: it starts LoseWeightTrainExericeActivity from the menu
 * activity with an explicit Intent that carries no extras.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Intent;
import android.view.View;

final class TrainExerciseClickListener implements View.OnClickListener {
    final LoseWeightTrainActivity activity;

    TrainExerciseClickListener(LoseWeightTrainActivity loseweighttrainactivity) {
        super();
        activity = loseweighttrainactivity;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, LoseWeightTrainExericeActivity.class);
        activity.startActivity(intent);
    }
}
