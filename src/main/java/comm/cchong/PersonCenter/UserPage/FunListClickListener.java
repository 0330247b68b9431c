/*
 * Opens the list screen for the viewed user's followers, passing the user id, the type "fun" and a
 * title made of a localized prefix and the user's display name.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class FunListClickListener implements View.OnClickListener {
    final UserPageDetailActivity activity;

    FunListClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The list fragment sends any type other than "notice" to its follower query.
        NV.o(activity, UserPageNoticeListActivity.class, "user_id", activity.mUsernameStr, "type", "fun",
                "title", activity.getString(R.string.cc_userpage_funs_of) + " " + BBSTextUtils.getDisplayName(activity.mUsernameStr, activity.mNicknameStr)
        );
    }
}
