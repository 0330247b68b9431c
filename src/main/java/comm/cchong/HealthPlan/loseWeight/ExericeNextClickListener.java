/*
 * Next button on the exercise screen. Below step 10 it stops and releases the current player,
 * increments mTitleID, refreshes the step views and starts the new step's audio.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

final class ExericeNextClickListener implements View.OnClickListener {
    final LoseWeightTrainExericeActivity activity;

    ExericeNextClickListener(LoseWeightTrainExericeActivity loseweighttrainshuiqian) {
        super();
        activity = loseweighttrainshuiqian;
    }

    @Override
    public final void onClick(View view) {
        if (activity.mTitleID < 10) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();

            activity.mTitleID = activity.mTitleID + 1;
            activity.updateStepInfo();
            activity.playContent();
        }
    }
}
