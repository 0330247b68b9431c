/*
 * Starts the fragment's recorder when run, and does nothing if no recorder exists yet.
 */
package comm.cchong.Measure.lungsbreathe;

final class StartRecordRunnable implements Runnable {
    final LungsBreatheFragment fragment;

    StartRecordRunnable(LungsBreatheFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        if (fragment.mRecord != null) {
            fragment.mRecord.start();
        }
    }
}
