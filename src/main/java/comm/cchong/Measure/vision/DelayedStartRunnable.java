package comm.cchong.Measure.vision;

/** Takes the game's coins a moment after the result shows. */
final class DelayedStartRunnable implements Runnable {
    final VisionColorGameResultActivity activity;

    DelayedStartRunnable(VisionColorGameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.takeCoin();
    }
}
