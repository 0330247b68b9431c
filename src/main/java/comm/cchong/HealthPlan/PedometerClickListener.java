/*
 * Click handler that starts PedometerActivity from the fragment, adding the boolean extra "att"
 * set to false; the fragment's activity builds the intent, so it must be attached.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;

final class PedometerClickListener implements View.OnClickListener {
    private final HealthPlanFragment fragment;

    PedometerClickListener(HealthPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), PedometerActivity.class);
        intent.putExtra("att", false);
        this.fragment.startActivity(intent);
    }
}
