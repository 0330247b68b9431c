/*
 * Handles the cancel button of the delete-picture dialog by doing nothing, so the dialog closes
 * and the preview stays open.
 */
package comm.cchong.BBS;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {

    final DeletePicClickListener parent;

    CancelDeleteListener(DeletePicClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
