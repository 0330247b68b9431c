/*
 * Receives the QQ authorization result for LoginActivity40 and switches to the UI thread. Success
 * starts QQLoginRunnable, an error shows the login-failed toast, and a cancel does nothing.
 */
package comm.cchong.PersonCenter.Account;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QQAuthListener implements IUiListener {
	QQAuthListener(LoginActivity40 loginactivity) {
		activity = loginactivity;
	}

	final LoginActivity40 activity;

	@Override
	public final void onComplete(Object obj) {
		activity.runOnUiThread(new QQLoginRunnable(this));
	}

	@Override
	public final void onError(UiError uierror) {
		activity.runOnUiThread(new LoginFailedToastRunnable(this));
	}

	@Override
	public final void onCancel() {
	}
}
