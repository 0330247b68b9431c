/*
 * On click, calls finish and then onBackPressed on the result screen.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

final class ResultFinishClickListener implements View.OnClickListener {
    final VisionTrainResultActivity activity;

    ResultFinishClickListener(VisionTrainResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.onBackPressed();
    }
}
