/*
 * Click handler for the blood-pressure training screen. It starts BloodPressTrainTeaActivity with
 * an explicit intent that carries no extras.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Intent;
import android.view.View;

final class StartTeaListener implements View.OnClickListener {

    final BloodPressureTrainActivity activity;

    StartTeaListener(BloodPressureTrainActivity bloodpresstrainactivity) {
        activity = bloodpresstrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, BloodPressTrainTeaActivity.class);
        activity.startActivity(intent);
    }
}
