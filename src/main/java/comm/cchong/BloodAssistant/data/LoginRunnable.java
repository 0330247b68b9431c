/*
 * Runnable wrapper that starts an AutoLoginManager login with false when run.
 */
package comm.cchong.BloodAssistant.data;

final class LoginRunnable implements Runnable {
	final AutoLoginManager loginManager;

	LoginRunnable(AutoLoginManager manager) {
		loginManager = manager;
	}

	@Override
	public final void run() {
		loginManager.startLogin(false);
	}
}
