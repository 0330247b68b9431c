/*
 * Forwards a tap to the user page activity's follow action, which opens login first when nobody is
 * signed in.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

final class AddNoticeClickListener implements View.OnClickListener {
    final UserPageDetailActivity activity;

    AddNoticeClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.addNotice();
    }
}
