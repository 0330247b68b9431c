/*
 * Tap handler for the user page's face image. It runs the activity's mUserFaceStr through
 * AccountInfo.getUsablePhoto and passes PictureDetailActivity with the result, under key g8, to
 * NV.o.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BBS.PictureDetailActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.account.AccountInfo;

final class UserFaceClickListener implements View.OnClickListener {
    final UserPageDetailActivity activity;

    UserFaceClickListener(UserPageDetailActivity userPageDetailActivity) {
        this.activity = userPageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(this.activity, PictureDetailActivity.class, "g8", AccountInfo.getUsablePhoto(this.activity.mUserFaceStr));
    }
}
