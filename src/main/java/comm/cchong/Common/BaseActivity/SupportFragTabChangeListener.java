/*
 * Forwards each tab change from a TabHost to CCSupportFragTabActivity.onTabSelected, passing the
 * tag of the newly selected tab.
 */
package comm.cchong.Common.BaseActivity;

import android.widget.TabHost;

final class SupportFragTabChangeListener implements TabHost.OnTabChangeListener {
	final CCSupportFragTabActivity activity;

	SupportFragTabChangeListener(CCSupportFragTabActivity paramCCSupportFragTabActivity) {
		this.activity = paramCCSupportFragTabActivity;
	}

	@Override
	public final void onTabChanged(String paramString) {
		this.activity.onTabSelected(paramString);
	}
}
