/*
 * Forwards a tap to the user page activity's unfollow request, whichever view was clicked.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

final class CancelNoticeClickListener implements View.OnClickListener {
    final UserPageDetailActivity activity;

    CancelNoticeClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.cancelNotice();
    }
}
