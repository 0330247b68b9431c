/*
 * Opens VisionBasedActivity from the vision-value activity with a plain explicit intent that
 * carries no extras.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

final class VisionBasedClickListener implements View.OnClickListener {
    final VisionValueActivity activity;

    VisionBasedClickListener(VisionValueActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, VisionBasedActivity.class));
    }
}
