/*
 * Forwards each tab change from a TabHost to CCFragTabActivity.onTabSelected, passing the tag of
 * the new tab.
 */
package comm.cchong.Common.BaseActivity;

import android.widget.TabHost;

final class FragTabChangeListener implements TabHost.OnTabChangeListener {
    final CCFragTabActivity activity;

    FragTabChangeListener(CCFragTabActivity paramCCFragTabActivity) {
        this.activity = paramCCFragTabActivity;
    }

    @Override
    public final void onTabChanged(String paramString) {
        this.activity.onTabSelected(paramString);
    }
}
