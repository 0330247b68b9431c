/*
 * Starts BloodPressTrainExericeActivity from the stored MyTaskActivity on each click, using a
 * plain intent with no extras. MyTaskActivity sets this listener on its ly_10 view when it draws
 * the task rows.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainExericeActivity;

final class OpenBloodPressTrainClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    OpenBloodPressTrainClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, BloodPressTrainExericeActivity.class);
        this.activity.startActivity(intent);
    }
}
