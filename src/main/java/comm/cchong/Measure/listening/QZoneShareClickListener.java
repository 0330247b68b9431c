/*
 * Passes the activity's mQZonePlatform to checkAndShare. Unlike the friends and Weixin listeners,
 * it makes no app-support check.
 */
package comm.cchong.Measure.listening;

import android.view.View;

final class QZoneShareClickListener implements View.OnClickListener
{
	QZoneShareClickListener(final ListenMeasureResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) 
    {
        activity.checkAndShare(activity.mQZonePlatform);
    }
    
    final ListenMeasureResultActivity activity;
}
