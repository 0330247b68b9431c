/*
 * Runs MainActivity2's new-version check and then its promotion check, in that order, whenever it
 * is executed.
 */
package comm.cchong.MainPage;

final class Main2CheckUpdateRunnable implements Runnable {

	final MainActivity2 activity;

	Main2CheckUpdateRunnable(MainActivity2 main2Activity) {
		activity = main2Activity;
	}

	public final void run() {
		activity.tryCheckNewVersion();
		activity.tryCheckHuodong();
	}

}
