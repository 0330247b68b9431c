/*
 * Closes the given CChongLoginActivity40 when run, so the close can be posted or delayed like any
 * Runnable.
 */
package comm.cchong.PersonCenter.Account;

final class FinishRunnable implements Runnable {

	FinishRunnable(CChongLoginActivity40 cchonglogin_activity) {
		activity = cchonglogin_activity;
	}

	final CChongLoginActivity40 activity;

	@Override
	public final void run() {
		activity.finish();
	}
}
