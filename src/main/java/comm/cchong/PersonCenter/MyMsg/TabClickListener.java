/*
 * Switches the activity's pager to the page index stored as an Integer tag on the clicked tab
 * view; a missing or non-Integer tag throws.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final UserMsgActivity activity;

    TabClickListener(UserMsgActivity userMsgActivity) {
        this.activity = userMsgActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.mViewPager.setCurrentItem(((Integer) view.getTag()).intValue());
    }
}
