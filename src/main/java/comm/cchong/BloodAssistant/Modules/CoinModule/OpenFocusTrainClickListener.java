/*
 * Opens VisionTrainFocusActivity from the held MyTaskActivity on every click. MyTaskActivity
 * attaches it to ly_9, the row driven by visionTrain6 and visionCoin6.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;

final class OpenFocusTrainClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    OpenFocusTrainClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, VisionTrainFocusActivity.class);
        this.activity.startActivity(intent);
    }
}
