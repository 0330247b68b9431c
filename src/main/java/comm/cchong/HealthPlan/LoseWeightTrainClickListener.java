/*
 * Click handler that opens LoseWeightTrainActivity; the intent uses the fragment's activity as
 * context and is launched through the fragment, so a click needs the fragment attached.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainActivity;

final class LoseWeightTrainClickListener implements View.OnClickListener {
    private final HealthPlanFragment fragment;

    LoseWeightTrainClickListener(HealthPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), LoseWeightTrainActivity.class);
        this.fragment.startActivity(intent);
    }
}
