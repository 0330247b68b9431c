/*
 * On click, passes the login activity to the static LoginActivity40_V2.gotoLoginByWeChat and then
 * uploads a usage event for that option.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.Utility.UsageUploader;

final class WeChatLoginClickListener implements View.OnClickListener {
	final CChongLoginActivity40 activity;

	WeChatLoginClickListener(CChongLoginActivity40 cChongLoginActivity40) {
		this.activity = cChongLoginActivity40;
	}

	@Override
	public final void onClick(View view) {
		LoginActivity40_V2.gotoLoginByWeChat(activity);
		UsageUploader.uploadUsageInfo(activity, "LoginActivity_loginby_wechat");
	}
}
