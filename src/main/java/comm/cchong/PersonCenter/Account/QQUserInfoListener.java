/*
 * Receives the QQ user-info callback for any G7Activity and keeps the Tencent object so the
 * follow-up runnables can read from it. Success runs QQUserInfoRunnable and an error runs
 * QQLoginFailedRunnable, both on the UI thread. A cancel is ignored.
 */
package comm.cchong.PersonCenter.Account;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import comm.cchong.G7Annotation.Activities.G7Activity;

final class QQUserInfoListener implements IUiListener {
	QQUserInfoListener(G7Activity activity, Tencent tencent) {
		this.activity = activity;
		this.tencent = tencent;
	}

	final G7Activity activity;
	final Tencent tencent;

	@Override
	public final void onComplete(Object obj) {
		activity.runOnUiThread(new QQUserInfoRunnable(this));
	}

	@Override
	public final void onError(UiError uiError) {
		activity.runOnUiThread(new QQLoginFailedRunnable(this));
	}

	@Override
	public final void onCancel() {
	}
}
