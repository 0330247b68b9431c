/*
 * Previous button of the routine. Above step 1 it stops and releases the current player,
 * decrements mTitleID, refreshes the step views and starts that step's clip.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

final class ShuiqianPrevClickListener implements View.OnClickListener {
    final LoseWeightTrainShuiqianActivity activity;

    ShuiqianPrevClickListener(LoseWeightTrainShuiqianActivity loseweighttrainshuiqian) {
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
