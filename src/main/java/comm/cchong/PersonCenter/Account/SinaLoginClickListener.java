/*
 * Click handler on the registration screen that starts Sina login through the activity's
 * gotoLoginBySina(). It then reports a "RegisterActivity_loginby_sina" usage event.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.Utility.UsageUploader;

final class SinaLoginClickListener implements android.view.View.OnClickListener {
	SinaLoginClickListener(RegisterActivity40 registeractivity40) {
		activity = registeractivity40;
	}

	final RegisterActivity40 activity;

	@Override
	public final void onClick(View view) {
		activity.gotoLoginBySina();
		UsageUploader.uploadUsageInfo(activity,
				"RegisterActivity_loginby_sina");
	}
}
