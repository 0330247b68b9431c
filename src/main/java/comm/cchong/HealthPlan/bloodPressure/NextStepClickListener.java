/*
 * Moves to the next step only while mTitleID is below 10: it stops and releases the current
 * player, increments the step, refreshes the step views, and then plays the new step.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class NextStepClickListener implements View.OnClickListener {
    final BloodPressTrainExericeActivity activity;

    NextStepClickListener(BloodPressTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mTitleID < 10) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            activity.mTitleID += 1;
            activity.updateStepInfo();
            activity.playContent();
        }
    }
}
