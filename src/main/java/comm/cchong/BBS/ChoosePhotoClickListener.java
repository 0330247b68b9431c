/*
 * Handles the choose-photo button: runs the activity's face-button handling for the tapped view
 * first, then opens the photo picker with request code 85.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.Common.Utility.AppInstallUtils;

final class ChoosePhotoClickListener implements View.OnClickListener {

    final BBSStartPostActivity activity;

    ChoosePhotoClickListener(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onClickForBtnFace(view);
        AppInstallUtils.choosePhoto(activity, 85);
    }
}
