/*
 * Each click starts VisionTrainExericeActivity from the held MyTaskActivity. That activity sets
 * this listener on ly_6, the row driven by the visionTrain1 and visionCoin1 records.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainExericeActivity;

final class OpenVisionTrainClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    OpenVisionTrainClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, VisionTrainExericeActivity.class);
        this.activity.startActivity(intent);
    }
}
