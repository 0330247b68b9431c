/*
 * On click, starts the login activity's gotoLoginByTencent flow and then uploads a usage event
 * recording that this login option was chosen.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.Utility.UsageUploader;

final class QqLoginClickListener implements View.OnClickListener {
	final CChongLoginActivity40 activity;

	QqLoginClickListener(CChongLoginActivity40 cChongLoginActivity40) {
		this.activity = cChongLoginActivity40;
	}

	@Override
	public final void onClick(View view) {
		activity.gotoLoginByTencent();
		UsageUploader.uploadUsageInfo(activity, "LoginActivity_loginby_qq");
	}
}
