/*
 * History entry on the training menu: it starts LoseWeightExeHistory from the menu activity with
 * an explicit Intent that carries no extras.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Intent;
import android.view.View;

final class TrainHistoryClickListener implements View.OnClickListener {
    final LoseWeightTrainActivity activity;

    TrainHistoryClickListener(LoseWeightTrainActivity loseweighttrainactivity) {
        super();
        activity = loseweighttrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, LoseWeightExeHistory.class);
        activity.startActivity(intent);
    }
}
