/*
 * Shows MainActivity2's score dialog only once its fragment views exist; if it runs earlier, it
 * does nothing.
 */
package comm.cchong.MainPage;

final class Main2ScoreDialogRunnable implements Runnable {

	final MainActivity2 activity;

	Main2ScoreDialogRunnable(MainActivity2 main2Activity) {
		activity = main2Activity;
	}

	public final void run() {
        if (activity.mFragmentViewCreated) {
            activity.showScoreDialog();
        }
	}

}
