/*
 * Shows MainActivity's score dialog only once its fragment views exist; if it runs earlier, it
 * does nothing.
 */
package comm.cchong.MainPage;

final class MainScoreDialogRunnable implements Runnable {

	final MainActivity activity;

	MainScoreDialogRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void run() {
        if (activity.mFragmentViewCreated) {
            activity.showScoreDialog();
        }
	}

}
