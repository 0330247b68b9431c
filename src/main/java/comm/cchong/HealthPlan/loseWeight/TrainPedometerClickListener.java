/*
 * Pedometer entry on the training menu: it starts PedometerActivity from the menu activity with an
 * explicit Intent carrying the boolean extra "att" set to false.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;

final class TrainPedometerClickListener implements View.OnClickListener {
    final LoseWeightTrainActivity activity;

    TrainPedometerClickListener(LoseWeightTrainActivity loseweighttrainactivity) {
        super();
        activity = loseweighttrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, PedometerActivity.class);
        intent.putExtra("att", false);
        activity.startActivity(intent);
    }
}
