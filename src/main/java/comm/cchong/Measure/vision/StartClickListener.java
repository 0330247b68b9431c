/*
 * Starts a round by hiding the start panel and resetting the clock, the shared score and the
 * tiles. The tiles are enabled for taps, then the two timed tasks are scheduled.
 */
package comm.cchong.Measure.vision;

import android.view.View;

/** Starts a round of the colour game: 60 s, score 0, tiles from 2 x 2. */
final class StartClickListener implements View.OnClickListener {
    final VisionColorGameFragment fragment;

    StartClickListener(VisionColorGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.mLyPause.setVisibility(View.GONE);
        fragment.TIME = 60;
        // The score is a static field, so it must be cleared here or the previous round's count
        // would carry over.
        VisionScore.PASS = 0;
        fragment.mViewGame.resetDrawRect();
        fragment.mViewGame.setMbEnable(true);
        fragment.mViewGame.invalidate();
        fragment.timetext.setText(String.valueOf(fragment.TIME));
        fragment.passtext.setText(String.valueOf(VisionScore.PASS));
        // The first clock tick comes after 1000 ms, so 60 stays on screen for a full second; the
        // score refresh starts after 100 ms.
        fragment.timehandler.postDelayed(fragment.timeunnable, 1000);
        fragment.passhandler.postDelayed(fragment.passrunnable, 100);
    }
}
