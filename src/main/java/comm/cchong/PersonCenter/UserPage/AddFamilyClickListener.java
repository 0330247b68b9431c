/*
 * Forwards any tap to the user page activity's add-family action, whichever view was clicked.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

final class AddFamilyClickListener implements View.OnClickListener {
    final UserPageDetailActivity activity;

    AddFamilyClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.AddFamilyUser();
    }
}
