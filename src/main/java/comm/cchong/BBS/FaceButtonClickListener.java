/*
 * Routes taps on the emoji face button to the post activity's face-button handler, passing the
 * tapped view.
 */
package comm.cchong.BBS;

import android.view.View;

final class FaceButtonClickListener implements View.OnClickListener {

    final BBSStartPostActivity activity;

    FaceButtonClickListener(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onClickForBtnFace(view);
    }
}
