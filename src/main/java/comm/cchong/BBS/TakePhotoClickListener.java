/*
 * Handles the take-photo button: runs the activity's face-button handling for the tapped view,
 * then starts the camera capture step.
 */
package comm.cchong.BBS;

import android.view.View;

final class TakePhotoClickListener implements View.OnClickListener {

    final BBSStartPostActivity activity;

    TakePhotoClickListener(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onClickForBtnFace(view);
        activity.takePhoto();
    }
}
