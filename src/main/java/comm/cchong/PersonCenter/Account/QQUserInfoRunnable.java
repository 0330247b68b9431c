/*
 * Caches the QQ user info under an "@qq@"-prefixed id, then starts a LoginActivity40_V2 login with
 * that same id and an "OAuth2.0@@"-prefixed token. The "@qq@" prefix differs from the "qq" prefix
 * that QQLoginRunnable uses.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.BloodAssistant.data.QqUserInfoCache;

final class QQUserInfoRunnable implements Runnable {
	QQUserInfoRunnable(QQUserInfoListener qquserinfolistener) {
		listener = qquserinfolistener;
	}

	final QQUserInfoListener listener;

	@Override
	public final void run() {
		String openid = "@qq@" + listener.tencent.b();
		QqUserInfoCache.getQQUserInfo(openid, listener.tencent,
				listener.activity.getApplicationContext());
		LoginActivity40_V2.login(listener.activity, 2, openid,
				"OAuth2.0@@" + listener.tencent.a(), 1);
	}
}
