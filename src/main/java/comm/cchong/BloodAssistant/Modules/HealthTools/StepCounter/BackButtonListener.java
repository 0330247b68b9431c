/*
 * Click handler that routes the action-bar back button to the activity's defaultBackPressed,
 * bypassing the tab-aware onBackPressed.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

    final PedometerActivity activity;

    BackButtonListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.defaultBackPressed();
    }
}
