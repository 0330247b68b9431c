/*
 * Opens the next training screen from the result screen, chosen by mTrainType and mTrainID. Vision
 * ids 1 to 9 each map to one vision screen. Listen always reopens the listening exercise at a
 * computed step. Bloodpress and weight ids 1 and 2 each choose one of two screens. Vision and
 * listen finish the result screen before starting the next one, while bloodpress and weight leave
 * it open. A type or id with no branch makes the click do nothing.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainExericeActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainZhuyuActivity;
import comm.cchong.HealthPlan.listen.ListenTrainExericeActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainShuiqianActivity;

final class ResultTrainNavigationListener implements View.OnClickListener {
    final VisionTrainResultActivity activity;

    ResultTrainNavigationListener(VisionTrainResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Because the literal is compared first, a null mTrainType matches no branch and raises no
        // exception.
        if ("vision".equals(this.activity.mTrainType)) {
            // Id 1 opens VisionTrainCloseTwoEyeActivity, 2 BlindMove, 3 RandomBall, 4
            // LeftRightBall, 5 UpDownBall, 6 Focus, 7 Zayan, 8 TwoObject and 9 Exerice. Every
            // branch calls finish before startActivity.
            if (this.activity.mTrainID == 1) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainCloseTwoEyeActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 2) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainBlindMoveActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 3) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainRandomBallActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 4) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainLeftRightBallActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 5) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainUpDownBallActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 6) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainFocusActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 7) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainZayanActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 8) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainTwoObjectActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 9) {
                this.activity.finish();
                Intent intent = new Intent(this.activity, VisionTrainExericeActivity.class);
                this.activity.startActivity(intent);
            }
        } else if ("listen".equals(this.activity.mTrainType)) {
            // Next listening step, back to the first after step 5
            int i = 1;
            // For example, id 2 gives step 3, while id 5 would give 6, which is over 5, so the
            // step stays 1. The check has only an upper bound, so id 0 gives 1 and id -3 gives -2.
            if (this.activity.mTrainID + 1 <= 5)
                i = this.activity.mTrainID + 1;
            this.activity.finish();
            Intent intent = new Intent(this.activity, ListenTrainExericeActivity.class);
            intent.putExtra("step", i);
            this.activity.startActivity(intent);
        } else if ("bloodpress".equals(this.activity.mTrainType)) {
            // Id 1 opens BloodPressTrainZhuyuActivity and id 2 BloodPressTrainExericeActivity.
            // With no finish call, the result screen stays in the task under the new screen.
            if (this.activity.mTrainID == 1) {
                Intent intent = new Intent(this.activity, BloodPressTrainZhuyuActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 2) {
                Intent intent = new Intent(this.activity, BloodPressTrainExericeActivity.class);
                this.activity.startActivity(intent);
            }
        } else if ("weight".equals(this.activity.mTrainType)) {
            // Id 1 opens LoseWeightTrainExericeActivity and id 2 LoseWeightTrainShuiqianActivity,
            // again without finishing the result screen.
            if (this.activity.mTrainID == 1) {
                Intent intent = new Intent(this.activity, LoseWeightTrainExericeActivity.class);
                this.activity.startActivity(intent);
            } else if (this.activity.mTrainID == 2) {
                Intent intent = new Intent(this.activity, LoseWeightTrainShuiqianActivity.class);
                this.activity.startActivity(intent);
            }
        }
    }
}
