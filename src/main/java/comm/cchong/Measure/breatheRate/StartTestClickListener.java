/*
 * Starts the sound breath test by calling startTestCheck on the fragment when its view is clicked.
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;

final class StartTestClickListener implements View.OnClickListener {
    final BreathRateSoundFragment fragment;

    StartTestClickListener(BreathRateSoundFragment breathRateSoundFragment) {
        this.fragment = breathRateSoundFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startTestCheck();
    }
}
