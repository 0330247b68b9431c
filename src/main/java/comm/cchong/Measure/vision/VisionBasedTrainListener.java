/*
 * Click handler that starts VisionTrainActivity from the VisionBasedActivity it holds; the clicked
 * view is not used.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainActivity;

final class VisionBasedTrainListener implements View.OnClickListener {
    VisionBasedActivity activity;
    VisionBasedTrainListener(VisionBasedActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
    	Intent i = new Intent(activity, VisionTrainActivity.class);
		activity.startActivity(i);
    }
}
