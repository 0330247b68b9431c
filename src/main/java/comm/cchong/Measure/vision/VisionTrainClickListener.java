/*
 * Opens the vision training screen from the vision result activity with a plain explicit intent
 * that carries no extras.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainActivity;

final class VisionTrainClickListener implements View.OnClickListener {
    final VisionSeruoResultActivity activity;

    VisionTrainClickListener(VisionSeruoResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, VisionTrainActivity.class));
    }
}
