/*
 * Handles a tap on the chat entry of a user page and does nothing while the page's mUsernameStr is
 * empty. For a viewer with no Username, NV.o gets CChongLoginActivity40. Otherwise it gets
 * FamilyChatDetailActivity with the viewed user's details as key/value pairs.
 */
package comm.cchong.PersonCenter.UserPage;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Family.FamilyChatDetailActivity;

final class FamilyChatClickListener implements View.OnClickListener {
    final UserPageDetailActivity activity;

    FamilyChatClickListener(UserPageDetailActivity userPageDetailActivity) {
        this.activity = userPageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(this.activity.mUsernameStr)) {
            if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
                NV.o(this.activity, CChongLoginActivity40.class);
            } else {
                // The viewed username goes under the key mobile, and relation is always the
                // cc_userpage_family_none string.
                NV.o(this.activity, FamilyChatDetailActivity.class, "mobile", this.activity.mUsernameStr, "nickname", this.activity.mNicknameStr, "userface", this.activity.mUserFaceStr, "relation", this.activity.getString(R.string.cc_userpage_family_none));
            }
        }
    }
}
