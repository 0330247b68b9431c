/*
 * When run, starts the fragment's recorder, and does nothing if mRecord is null.
 */
package comm.cchong.Measure.breatheRate;

final class StartRecordTask implements Runnable {
    final BreathRateSoundFragment fragment;

    StartRecordTask(BreathRateSoundFragment breathRateSoundFragment) {
        this.fragment = breathRateSoundFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.mRecord != null) {
            this.fragment.mRecord.start();
        }
    }
}
