/*
 * Moves the blood-pressure exercise forward each time its media player finishes a clip. The
 * listener first releases the player, stops the timer and zeroes mNumber. It then either goes on
 * to the next step or, after step 10, records completion and hands off to the result screen.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.content.Intent;
import android.media.MediaPlayer;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;

final class TrainCompletionListener implements MediaPlayer.OnCompletionListener {
    final BloodPressTrainExericeActivity activity;

    TrainCompletionListener(BloodPressTrainExericeActivity bloodpresstrainexericeactivity) {
        activity = bloodpresstrainexericeactivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer) {
        activity.mediaPlayer.release();
        // Nulling the field right after release means the activity no longer holds a reference to
        // a released player.
        activity.mediaPlayer = null;
        activity.stopTimer();
        activity.mNumber = 0;
        // Applies to steps 1 through 9. The clock arc shrinks back to one degree starting at -90,
        // mTitleID moves forward (for example from 3 to 4), and only then are updateStepInfo and
        // playContent called, so both of them see the new step. If mTitleID is outside 1 to 10,
        // the method does nothing after the reset.
        if (activity.mTitleID < 10 && activity.mTitleID > 0) {
            activity.mClock.setDegreeFrom(-90);
            activity.mClock.setDegreeTo(-89);
            activity.mClock.invalidate();
            activity.mTitleID = 1 + activity.mTitleID;
            activity.updateStepInfo();
            activity.playContent();
        } else if (activity.mTitleID == 10) {
            activity.mClock.setDegreeFrom(-90);
            activity.mClock.setDegreeTo(270);
            activity.mClock.invalidate();
            DataWriter.writeData(activity, "bloodPressTrain1", "1");
            activity.finish();
            Intent intent = new Intent(activity, VisionTrainResultActivity.class);
            intent.putExtra("coin_num", 3);
            intent.putExtra("train_type", "bloodpress");
            intent.putExtra("train_id", 1);
            activity.startActivity(intent);
        }
    }
}
