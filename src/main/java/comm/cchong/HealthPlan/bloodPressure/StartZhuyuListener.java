/*
 * Click handler for the blood-pressure training screen. It starts BloodPressTrainZhuyuActivity
 * with an explicit intent that carries no extras.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Intent;
import android.view.View;

final class StartZhuyuListener implements View.OnClickListener {

    final BloodPressureTrainActivity activity;

    StartZhuyuListener(BloodPressureTrainActivity bloodpresstrainactivity) {
        activity = bloodpresstrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, BloodPressTrainZhuyuActivity.class);
        activity.startActivity(intent);
    }
}
