/*
 * Shares the result to QZone on tap. Unlike the Weixin listeners, it checks for no app before
 * calling checkAndShare.
 */
package comm.cchong.Measure.lungsbreathe;

import android.view.View;

final class QZoneClickListener implements View.OnClickListener {
    final LungsBreatheResultActivity activity;

    QZoneClickListener(LungsBreatheResultActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.checkAndShare(activity.mQZonePlatform);
    }
}
