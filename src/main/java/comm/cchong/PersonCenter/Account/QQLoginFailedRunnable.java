/*
 * Shows a fixed login-failure toast on the QQUserInfoListener's activity. The listener posts it to
 * the UI thread when the user-info request fails.
 */
package comm.cchong.PersonCenter.Account;

final class QQLoginFailedRunnable implements Runnable {	
	QQLoginFailedRunnable(QQUserInfoListener qquserinfolistener) {			
		listener = qquserinfolistener;	
	}	
	
	final QQUserInfoListener listener;	
	
	@Override
	public final void run() {		
		listener.activity.showToast("登录失败，请重试");	
	}	
}
