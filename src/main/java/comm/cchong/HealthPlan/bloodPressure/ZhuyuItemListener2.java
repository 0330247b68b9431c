/*
 * Click handler for zhuyu item 2. It sets the activity's mSelected to 2 before calling
 * updateItemList, so that call sees the new choice.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class ZhuyuItemListener2 implements View.OnClickListener {
    final BloodPressTrainZhuyuActivity activity;

    ZhuyuItemListener2(BloodPressTrainZhuyuActivity bloodpresstrainzhuyuactivity) {
        activity = bloodpresstrainzhuyuactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.mSelected = 2;
        activity.updateItemList();
    }
}
