/*
 * Click handler for the blood-pressure training screen. It starts PedometerActivity with an
 * explicit intent.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;

final class StartPedometerListener implements View.OnClickListener {
    final BloodPressureTrainActivity activity;

    StartPedometerListener(BloodPressureTrainActivity bloodpresstrainactivity) {
        activity = bloodpresstrainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, PedometerActivity.class);
        // att is stored as a boolean false, not a string, so whatever reads it has to use the
        // boolean getter.
        intent.putExtra("att", false);
        activity.startActivity(intent);
    }
}
