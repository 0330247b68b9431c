/*
 * Click handler for the blood-pressure training screen. It starts BloodPressureExeHistory with an
 * explicit intent that carries no extras.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Intent;
import android.view.View;

final class OpenHistoryListener implements android.view.View.OnClickListener {
    final BloodPressureTrainActivity activity;

    OpenHistoryListener(BloodPressureTrainActivity bloodpresstrainactivity) {
        activity = bloodpresstrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, BloodPressureExeHistory.class);
        activity.startActivity(intent);
    }
}
