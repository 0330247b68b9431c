/*
 * Click listener for the QZone button; it passes the activity's mQZonePlatform to checkAndShare,
 * which shows a failure toast if that field is null.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

final class QZoneShareListener implements View.OnClickListener {
	final BloodPressureResultActivity activity;

	QZoneShareListener(BloodPressureResultActivity paramBloodPressureResultActivity)
	{
	    activity = paramBloodPressureResultActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		activity.checkAndShare(activity.mQZonePlatform);
	}
}
