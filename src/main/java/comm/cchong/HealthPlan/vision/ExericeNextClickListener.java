/*
 * Skip-forward button. Depending on the current title number, it stops and releases the playing
 * audio, starts the following title and shows that title's ball image. Title 4 has no branch, so a
 * click there does nothing.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

import comm.cchong.BreathRatePro.R;

final class ExericeNextClickListener implements View.OnClickListener {
    final VisionTrainExericeActivity activity;

    ExericeNextClickListener(VisionTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Title 1 moves to title 2 with image zayan_ex2, title 2 to 3 with zayan_ex3, and title 3
        // to 4 with zayan_ex4.
        if (this.activity.mTitleID == 1) {
            // The audio is stopped before release, and the next title begins only after the old
            // player is let go.
            this.activity.mediaPlayer.stop();
            this.activity.mediaPlayer.release();
            this.activity.playTitle2();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex2);
        } else if (this.activity.mTitleID == 2) {
            this.activity.mediaPlayer.stop();
            this.activity.mediaPlayer.release();
            this.activity.playTitle3();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex3);
        } else if (this.activity.mTitleID == 3) {
            this.activity.mediaPlayer.stop();
            this.activity.mediaPlayer.release();
            this.activity.playTitle4();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex4);
        }
    }
}
