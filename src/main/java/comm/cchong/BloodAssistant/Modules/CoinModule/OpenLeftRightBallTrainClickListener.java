/*
 * On each click, launches VisionTrainLeftRightBallActivity with an extra-free intent from the
 * MyTaskActivity given at construction. That activity attaches the listener to ly_8, the row
 * tracking visionTrain5 and visionCoin5.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainLeftRightBallActivity;

final class OpenLeftRightBallTrainClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    OpenLeftRightBallTrainClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, VisionTrainLeftRightBallActivity.class);
        this.activity.startActivity(intent);
    }
}
