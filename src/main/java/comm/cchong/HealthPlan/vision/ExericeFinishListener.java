/*
 * Moves the exercise on when a title's audio finishes. It frees the player, stops the tick timer
 * and zeroes the tick count, then acts on the current title number. Titles 1 to 3 each widen the
 * clock's fixed arc, swap the ball image and start the next title. Title 4 closes the circle,
 * records completion and hands over to the result screen.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.media.MediaPlayer;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class ExericeFinishListener implements MediaPlayer.OnCompletionListener {
    final VisionTrainExericeActivity activity;

    ExericeFinishListener(VisionTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.activity.mediaPlayer.release();
        // Clearing the field after release keeps the activity from holding a freed player.
        this.activity.mediaPlayer = null;
        this.activity.stopTimer();
        this.activity.mNumber = 0;
        // A title number outside 1 to 4 only gets the release and reset above, and nothing new
        // starts.
        if (this.activity.mTitleID == 1) {
            this.activity.mClock.setDegreeFrom(-90);
            // Each stage ends 90 degrees further from the -90 start: 0 after title 1, then 90,
            // then 180, and 270 after title 4, a full circle.
            this.activity.mClock.setDegreeTo(0);
            this.activity.mClock.invalidate();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex2);
            this.activity.playTitle2();
        } else if (this.activity.mTitleID == 2) {
            this.activity.mClock.setDegreeFrom(-90);
            this.activity.mClock.setDegreeTo(90);
            this.activity.mClock.invalidate();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex3);
            this.activity.playTitle3();
        } else if (this.activity.mTitleID == 3) {
            this.activity.mClock.setDegreeFrom(-90);
            this.activity.mClock.setDegreeTo(180);
            this.activity.mClock.invalidate();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex4);
            this.activity.playTitle4();
        } else if (this.activity.mTitleID == 4) {
            this.activity.mClock.setDegreeFrom(-90);
            this.activity.mClock.setDegreeTo(270);
            this.activity.mClock.invalidate();
            // Writes 1 under visionTrain1, finishes this screen, then opens the result screen with
            // coin_num 2, train_type vision and train_id 1.
            DataWriter.writeData(this.activity, "visionTrain1", "1");
            this.activity.finish();
            Intent intent = new Intent(this.activity, VisionTrainResultActivity.class);
            intent.putExtra("coin_num", 2);
            intent.putExtra("train_type", "vision");
            intent.putExtra("train_id", 1);
            this.activity.startActivity(intent);
        }
    }
}
