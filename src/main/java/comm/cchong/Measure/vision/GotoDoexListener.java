/*
 * Opens the eye training page from the colour game result; the result page stays underneath, so
 * Back returns to it.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainActivity;

final class GotoDoexListener implements View.OnClickListener {
    final VisionColorGameResultActivity activity;

    GotoDoexListener(VisionColorGameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, VisionTrainActivity.class));
    }
}
