/*
 * Click handler for zhuyu item 1. It sets the activity's mSelected to 1 before calling
 * updateItemList, so that call sees the new choice.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class ZhuyuItemListener1 implements View.OnClickListener {
    final BloodPressTrainZhuyuActivity activity;

    ZhuyuItemListener1(BloodPressTrainZhuyuActivity bloodpresstrainzhuyuactivity) {
        activity = bloodpresstrainzhuyuactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.mSelected = 1;
        activity.updateItemList();
    }
}
