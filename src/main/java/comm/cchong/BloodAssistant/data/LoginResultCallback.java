/*
 * Handles an automatic login result for AutoLoginManager. Failure asks the manager to retry and
 * doubles the shared sleepTime up to 3600. Success records the login time, resets sleepTime to 30
 * and marks the user session logged in. Both paths destroy the manager's scheduler.
 */
package comm.cchong.BloodAssistant.data;

import android.content.SharedPreferences;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.account.UserSession;

/**
 * 登录请求回调
 */

final class LoginResultCallback implements OperationCallback {
	final AutoLoginManager loginManager;
	final SharedPreferences prefs;
	final long loginTime;

	LoginResultCallback(AutoLoginManager manager, SharedPreferences pref, long time) {
		prefs = pref;
		loginTime = time;
		loginManager = manager;
	}

	@Override
    public final void operationExecutedFailed(final ApiRequest request,
                                              final Exception ex) {
		// retry runs before the doubling, so it sees the previous sleepTime. Starting from 30, the
		// value goes 60, 120 and so on to 1920, then 3840, which is capped to 3600.
		loginManager.retry();
		AutoLoginManager.sleepTime = AutoLoginManager.sleepTime * 2;

		if(AutoLoginManager.sleepTime > 3600)
			AutoLoginManager.sleepTime = 3600;

		loginManager.mScheduler.destroy();
	}

	@Override
    public final void operationExecutedSuccess(final ApiRequest request,
                                               final RequestResult result) {
		// 记录登录时间
		prefs.edit().putLong("last_login_time", loginTime).commit();
		AutoLoginManager.sleepTime = 30;
		loginManager.mScheduler.destroy();

		UserSession.getUser(loginManager.context).setIsLoggedIn(true);
	}
}
