package comm.cchong.Measure.vision;

/** Shows the score ten times a second while a round runs. */
final class PassRunnable implements Runnable {
    final VisionColorGameFragment fragment;

    PassRunnable(VisionColorGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.passtext.setText(String.valueOf(VisionScore.PASS));
        fragment.passhandler.postDelayed(this, 100);
    }
}
