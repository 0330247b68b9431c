/*
 * Click handler that starts ListenTrainActivity, building the intent from the fragment's activity
 * and launching it through the fragment, which must be attached when clicked.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.listen.ListenTrainActivity;

final class ListenTrainClickListener implements View.OnClickListener {
    private final HealthPlanFragment fragment;

    ListenTrainClickListener(HealthPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), ListenTrainActivity.class);
        this.fragment.startActivity(intent);
    }
}
