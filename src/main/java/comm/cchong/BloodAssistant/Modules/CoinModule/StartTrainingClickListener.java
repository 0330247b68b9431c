/*
 * On tap, starts the lose-weight training exercise activity from the task screen with a plain
 * intent that carries no extras.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;

final class StartTrainingClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    StartTrainingClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, LoseWeightTrainExericeActivity.class);
        this.activity.startActivity(intent);
    }
}
