/*
 * Click handler for zhuyu item 5. It sets the activity's mSelected to 5 before calling
 * updateItemList, so that call sees the new choice.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class ZhuyuItemListener5 implements android.view.View.OnClickListener {
    final BloodPressTrainZhuyuActivity activity;

    ZhuyuItemListener5(BloodPressTrainZhuyuActivity bloodpresstrainzhuyuactivity) {
        activity = bloodpresstrainzhuyuactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.mSelected = 5;
        activity.updateItemList();
    }
}
