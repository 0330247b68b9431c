/*
 * Click handler for the blood-pressure training screen. It starts BloodPressTrainExericeActivity
 * with an explicit intent that carries no extras.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Intent;
import android.view.View;

final class StartTrainListener implements View.OnClickListener {

    final BloodPressureTrainActivity activity;

    StartTrainListener(BloodPressureTrainActivity bloodpresstrainactivity) {
        activity = bloodpresstrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, BloodPressTrainExericeActivity.class);
        activity.startActivity(intent);
    }
}
