/*
 * Moves the routine forward when its clip finishes. After releasing the player, stopping the timer
 * and zeroing ticks, steps 1 to 3 reset the arc and play the next step. Step 4 fills the arc and
 * replaces the activity with the result screen.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Intent;
import android.media.MediaPlayer;

import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;

final class ShuiqianCompletionListener implements MediaPlayer.OnCompletionListener {
    final LoseWeightTrainShuiqianActivity activity;

    ShuiqianCompletionListener(LoseWeightTrainShuiqianActivity shuiqian) {
        super();
        activity = shuiqian;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer) {
        // Nulling the field after release stops onStart and onPause from calling the released
        // player.
        activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.stopTimer();
        activity.mNumber = 0;

        // An mTitleID outside 1 to 4 gets only the cleanup above.
        if (activity.mTitleID < 4 && activity.mTitleID > 0) {
            activity.mClock.setDegreeFrom(-90);
            activity.mClock.setDegreeTo(-89);
            activity.mClock.invalidate();

            activity.mTitleID = activity.mTitleID + 1;
            activity.updateStepInfo();
            activity.playContent();
        } else if (activity.mTitleID == 4) {
            activity.mClock.setDegreeFrom(-90);
            // From -90 to 270 spans a full 360 degrees.
            activity.mClock.setDegreeTo(270);
            activity.mClock.invalidate();

            // Passes key weightTrain2 with value "1" to DataWriter.writeData. It then finishes and
            // opens VisionTrainResultActivity with coin_num 2, train_type weight and train_id 2.
            comm.cchong.BloodAssistant.coin.DataWriter.writeData(activity,"weightTrain2","1");

            activity.finish();
            Intent intent = new Intent(activity, VisionTrainResultActivity.class);
            intent.putExtra("coin_num", 2);
            intent.putExtra("train_type",  "weight");
            intent.putExtra("train_id",  2);
            activity.startActivity(intent);
        }

    }
}
