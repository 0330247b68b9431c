/*
 * Click handler for zhuyu item 4. It sets the activity's mSelected to 4 before calling
 * updateItemList, so that call sees the new choice.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class ZhuyuItemListener4 implements android.view.View.OnClickListener {
    final BloodPressTrainZhuyuActivity activity;

    ZhuyuItemListener4(BloodPressTrainZhuyuActivity bloodpresstrainzhuyuactivity) {
        activity = bloodpresstrainzhuyuactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.mSelected = 4;
        activity.updateItemList();
    }
}
