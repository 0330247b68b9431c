/*
 * Counts a round down, one second per run, and reposts itself while time remains. When time runs
 * out it shows the final score and saves it. It opens the result page if asked, then sends the
 * stop message.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;

/** The round's clock, once a second; at 0 the score is saved (and shown) and the round stops. */
final class TimeRunnable implements Runnable {
    final VisionColorGameFragment fragment;

    TimeRunnable(VisionColorGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.TIME--;
        fragment.timetext.setText(String.valueOf(fragment.TIME));
        // With TIME starting at 60, the run that reaches 0 is the 60th, about a minute after the
        // start.
        if (fragment.TIME > 0) {
            fragment.timehandler.postDelayed(this, 1000);
            return;
        }
        fragment.passtext.setText(String.valueOf(VisionScore.PASS));
        fragment.storeCheckData();
        // The result page gets the score as the "value" extra and opens only when mbShowResult is
        // set; the save happens either way.
        if (fragment.mbShowResult) {
            Intent intent = new Intent(fragment.getActivity(), VisionColorGameResultActivity.class);
            intent.putExtra("value", VisionScore.PASS);
            fragment.startActivity(intent);
        }
        fragment.handlerStop.sendEmptyMessage(0);
    }
}
