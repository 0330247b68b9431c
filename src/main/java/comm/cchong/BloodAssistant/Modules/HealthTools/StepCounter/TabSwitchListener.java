/*
 * Click handler shared by both tab buttons. It flips the activity's mSelected and calls
 * replaceFragment, which swaps the fragment and redraws the tabs.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.view.View;

final class TabSwitchListener implements View.OnClickListener {

    final PedometerActivity activity;

    TabSwitchListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mSelected) {
            activity.mSelected = false;
        } else {
            activity.mSelected = true;
        }
        activity.replaceFragment();
    }
}
