/*
 * Click handler that sends the click to the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class VisionBasedBackListener implements View.OnClickListener {
    VisionBasedActivity activity;
    VisionBasedBackListener(VisionBasedActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
