/*
 * Shared click handler for the photo picker buttons: it dismisses the dialog first, then passes
 * the clicked button's tag to the listener if one is set.
 */
package comm.cchong.Common.Dialog;

import android.view.View;

final class PhotoTypeClickListener implements View.OnClickListener {
    final PhotoPickerDialog dialog;

    PhotoTypeClickListener(PhotoPickerDialog photopickerdialog) {
        super();
        dialog = photopickerdialog;
    }

    public final void onClick(View view) {
        String str = (String) view.getTag();
        dialog.dismiss();
        if (dialog.mListener != null) {
            dialog.mListener.onSelectPhotoType(str);
        }
    }
}
