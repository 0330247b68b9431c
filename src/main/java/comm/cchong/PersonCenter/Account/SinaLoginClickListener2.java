/*
 * On click, runs the login activity's gotoLoginBySina flow, then uploads a usage event noting that
 * this login choice was tapped.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.Utility.UsageUploader;

final class SinaLoginClickListener2 implements View.OnClickListener {
	final CChongLoginActivity40 activity;

	SinaLoginClickListener2(CChongLoginActivity40 cChongLoginActivity40) {
		this.activity = cChongLoginActivity40;
	}

	@Override
	public final void onClick(View view) {
		activity.gotoLoginBySina();
		UsageUploader.uploadUsageInfo(activity, "LoginActivity_loginby_sina");
	}
}
