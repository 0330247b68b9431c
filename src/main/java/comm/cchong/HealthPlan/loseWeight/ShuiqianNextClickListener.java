/*
 * Next button of the routine. Below step 4 it stops and releases the current player, increments
 * mTitleID, refreshes the step views and starts the new step's clip.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

final class ShuiqianNextClickListener implements View.OnClickListener {
    final LoseWeightTrainShuiqianActivity activity;

    ShuiqianNextClickListener(LoseWeightTrainShuiqianActivity loseweighttrainshuiqian) {
        super();
        activity = loseweighttrainshuiqian;
    }

    @Override
    public final void onClick(View view) {
        if (activity.mTitleID < 4) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();

            activity.mTitleID = activity.mTitleID + 1;
            activity.updateStepInfo();
            activity.playContent();
        }
    }
}
