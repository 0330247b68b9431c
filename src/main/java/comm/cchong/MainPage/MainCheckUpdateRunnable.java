/*
 * Runs MainActivity's new-version check and then its promotion check, in that order, whenever it
 * is executed.
 */
package comm.cchong.MainPage;

final class MainCheckUpdateRunnable implements Runnable {

	final MainActivity activity;

	MainCheckUpdateRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void run() {
		activity.tryCheckNewVersion();
		activity.tryCheckHuodong();
	}

}
