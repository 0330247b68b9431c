/*
 * Handler that receives a deferred login result and applies it to the session on the looper it was
 * built with.
 */
package comm.cchong.Common.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import comm.cchong.BloodAssistant.net.request.UserInfo;

final class LoginHandler extends Handler {
	final UserSession session;
	LoginHandler(UserSession session, Looper looper) {
		super(looper);
		this.session = session;
	}

	@Override
	public final void handleMessage(Message m) {
		// The message object must be a UserInfo; passing true makes setLoginResult apply the
		// fields here instead of posting again.
		UserInfo userInfo = (UserInfo)m.obj;
		this.session.setLoginResult(userInfo, true);
		super.handleMessage(m);
	}
}
