/*
 * Opens the list screen for the users the viewed user follows, passing the user id, the type
 * "notice" and a title made of a localized prefix and the display name.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class NoticeListClickListener implements View.OnClickListener {
    final UserPageDetailActivity activity;

    NoticeListClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The type "notice" makes the list fragment call its followings query.
        NV.o(activity, UserPageNoticeListActivity.class, "user_id", activity.mUsernameStr, "type", "notice",
                "title", activity.getString(R.string.cc_userpage_subscribe_of) + " " + BBSTextUtils.getDisplayName(activity.mUsernameStr, activity.mNicknameStr)
        );
    }
}
