/*
 * Passes the activity's mWeiboPlatform to checkAndShare. It makes no app-support check, unlike the
 * friends and Weixin listeners.
 */
package comm.cchong.Measure.listening;

import android.view.View;

final class WeiboShareClickListener implements View.OnClickListener
{
	WeiboShareClickListener(final ListenMeasureResultActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(View view) {
        activity.checkAndShare(activity.mWeiboPlatform);
    }
    
    final ListenMeasureResultActivity activity;
}
