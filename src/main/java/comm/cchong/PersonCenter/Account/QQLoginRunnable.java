/*
 * Runs on the UI thread after QQ authorization succeeds. It builds an account id by prefixing "qq"
 * to a value read from the activity's Tencent object and sends a RegisterRequest of type "qq" with
 * a fixed display name. QQLoginOperation handles the reply.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.PersonCenter.api.RegisterRequest;

final class QQLoginRunnable implements Runnable {
	QQLoginRunnable(QQAuthListener qqauthlistener) {
		listener = qqauthlistener;
	}

	final QQAuthListener listener;

	@Override
	public final void run() {
		try {
			String openid = "qq" + listener.activity.getTencent().b();
			String token = listener.activity.getTencent().a();
			// The token is both the request's password and the value QQLoginOperation stores
			// locally, so the two stay equal.
			QQLoginOperation uploadoperationcallback = new QQLoginOperation(
					this, listener.activity.getApplicationContext(), token);
			RegisterRequest uploadrequest = new RegisterRequest(openid, token,
					"qq", "QQ登陆用户", uploadoperationcallback);
			listener.activity.getScheduler().sendOperation(uploadrequest);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
