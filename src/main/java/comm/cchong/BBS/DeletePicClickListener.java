/*
 * Asks for confirmation before a previewed picture is deleted. A tap opens a dialog whose cancel
 * button leaves the preview open and whose confirm button finishes the preview with an OK result;
 * both button listeners get this object so they can reach the preview activity.
 */
package comm.cchong.BBS;

import android.app.AlertDialog;
import android.view.View;

import comm.cchong.BreathRatePro.R;

final class DeletePicClickListener implements View.OnClickListener {

    final BBSPhotoPreviewActivity activity;

    DeletePicClickListener(BBSPhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.bbs_pic_preview_delete_title))
                .setMessage(R.string.bbs_delete_pic)
                .setNegativeButton(activity.getString(R.string.bbs_cancel), new CancelDeleteListener(this))
                .setPositiveButton(activity.getString(R.string.bbs_confirm), new ConfirmDeleteListener(this))
                .create().show();
    }
}
