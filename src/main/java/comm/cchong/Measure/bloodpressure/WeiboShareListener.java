/*
 * Click listener for the Weibo button; it shares through mWeiboPlatform, whose callback is set in
 * onContinueCreate, and checkAndShare shows a failure toast if that field is null.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

final class WeiboShareListener implements View.OnClickListener {
    final BloodPressureResultActivity activity;

	WeiboShareListener(BloodPressureResultActivity paramBloodPressureResultActivity)
	{
	    activity = paramBloodPressureResultActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		activity.checkAndShare(activity.mWeiboPlatform);
	}
}
