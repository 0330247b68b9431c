/*
 * Step-back button, the mirror of skip-forward. It stops and releases the current audio, restarts
 * the previous title and restores its ball image. Title 2 goes to title 1 with zayan_ex1, title 3
 * to 2 with zayan_ex2, and title 4 to 3 with zayan_ex3. On title 1 the click does nothing.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

import comm.cchong.BreathRatePro.R;

final class ExericeTitleClickListener implements View.OnClickListener {
    final VisionTrainExericeActivity activity;

    ExericeTitleClickListener(VisionTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.mTitleID == 2) {
            this.activity.mediaPlayer.stop();
            this.activity.mediaPlayer.release();
            this.activity.playTitle1();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex1);
        } else if (this.activity.mTitleID == 3) {
            this.activity.mediaPlayer.stop();
            this.activity.mediaPlayer.release();
            this.activity.playTitle2();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex2);
        } else if (this.activity.mTitleID == 4) {
            this.activity.mediaPlayer.stop();
            this.activity.mediaPlayer.release();
            this.activity.playTitle3();
            this.activity.mBall.setImageResource(R.drawable.zayan_ex3);
        }
    }
}
