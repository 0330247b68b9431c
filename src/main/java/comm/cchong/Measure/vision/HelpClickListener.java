/*
 * Opens the page explaining how the vision tests work from the colour game; Back from there
 * returns to the game.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

final class HelpClickListener implements View.OnClickListener {
    final VisionColorGameActivity activity;

    HelpClickListener(VisionColorGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, VisionBasedActivity.class));
    }
}
