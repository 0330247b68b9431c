/*
 * Click handler that forwards the clicked view to the fragment's gotoShareApp, which picks the
 * share path by user region.
 */
package comm.cchong.HealthPlan;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    private final HealthPlanFragment fragment;

    ShareClickListener(HealthPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.gotoShareApp(view);
    }
}
