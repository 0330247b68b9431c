/*
 * Shows a fixed login-failure toast on the QQAuthListener's LoginActivity40. The listener posts it
 * to the UI thread when authorization fails.
 */
package comm.cchong.PersonCenter.Account;

final class LoginFailedToastRunnable implements Runnable {
	LoginFailedToastRunnable(QQAuthListener qqauthlistener) {
		listener = qqauthlistener;
	}

	final QQAuthListener listener;

	@Override
	public final void run() {
		listener.activity.showToast("登录失败，请重试");
	}
}
