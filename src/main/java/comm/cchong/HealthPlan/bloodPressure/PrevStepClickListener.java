/*
 * Moves to the previous step only while mTitleID is above 1: it stops and releases the current
 * player, decrements the step, refreshes the step views, and then plays that step again from the
 * start.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class PrevStepClickListener implements View.OnClickListener {
    final BloodPressTrainExericeActivity activity;

    PrevStepClickListener(BloodPressTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mTitleID > 1) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();

            activity.mTitleID -= 1;
            activity.updateStepInfo();
            activity.playContent();
        }
    }
}
