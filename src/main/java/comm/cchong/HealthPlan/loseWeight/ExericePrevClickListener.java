/*
 * Previous button on the exercise screen. Above step 1 it stops and releases the current player,
 * decrements mTitleID, refreshes the step views and starts that step's audio.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

final class ExericePrevClickListener implements View.OnClickListener {
    final LoseWeightTrainExericeActivity activity;

    ExericePrevClickListener(LoseWeightTrainExericeActivity loseweighttrainshuiqian) {
        super();
        activity = loseweighttrainshuiqian;
    }

    @Override
    public final void onClick(View view) {
        if (activity.mTitleID > 1) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();

            activity.mTitleID = activity.mTitleID - 1;
            activity.updateStepInfo();
            activity.playContent();
        }
    }
}
