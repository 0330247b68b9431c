/*
 * Click handler for zhuyu item 3. It sets the activity's mSelected to 3 before calling
 * updateItemList, so that call sees the new choice.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class ZhuyuItemListener3 implements android.view.View.OnClickListener {
    final BloodPressTrainZhuyuActivity activity;

    ZhuyuItemListener3(BloodPressTrainZhuyuActivity bloodpresstrainzhuyuactivity) {
        activity = bloodpresstrainzhuyuactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.mSelected = 3;
        activity.updateItemList();
    }
}
