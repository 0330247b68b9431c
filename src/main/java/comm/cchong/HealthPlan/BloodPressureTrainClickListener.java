/*
 * Click handler that opens BloodPressureTrainActivity; the intent uses the fragment's activity as
 * context and is launched through the fragment, so the fragment must be attached when clicked.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.bloodPressure.BloodPressureTrainActivity;

final class BloodPressureTrainClickListener implements View.OnClickListener {
    private final HealthPlanFragment fragment;

    BloodPressureTrainClickListener(HealthPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), BloodPressureTrainActivity.class);
        this.fragment.startActivity(intent);
    }
}
