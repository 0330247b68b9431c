/*
 * Handles the confirm button of the delete-picture dialog by returning RESULT_OK (-1) with the
 * intent that launched the preview, then closing the preview screen.
 */
package comm.cchong.BBS;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeletePicClickListener parent;

    ConfirmDeleteListener(DeletePicClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.setResult(-1, parent.activity.getIntent());
        parent.activity.finish();
    }
}
