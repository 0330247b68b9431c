/*
 * Moves the activity's pager to the page whose index is stored as an Integer tag on the clicked
 * tab view.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

final class TabClickListener implements android.view.View.OnClickListener {

    final UserPageDetailActivity activity;

    TabClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The tag is set by initView; a view whose tag is not an Integer would fail this cast.
        this.activity.mViewPager.setCurrentItem((Integer) v.getTag());
    }

}
