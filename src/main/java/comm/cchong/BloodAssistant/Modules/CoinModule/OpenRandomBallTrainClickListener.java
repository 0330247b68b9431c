/*
 * Launches VisionTrainRandomBallActivity from the stored MyTaskActivity on every click.
 * MyTaskActivity binds it to ly_7, whose state comes from visionTrain4 and visionCoin4.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainRandomBallActivity;

final class OpenRandomBallTrainClickListener implements View.OnClickListener {
final MyTaskActivity activity;

OpenRandomBallTrainClickListener(MyTaskActivity activity) {
    this.activity = activity;
}

@Override
public final void onClick(View v) {
    Intent intent = new Intent(this.activity, VisionTrainRandomBallActivity.class);
    this.activity.startActivity(intent);
}
}
