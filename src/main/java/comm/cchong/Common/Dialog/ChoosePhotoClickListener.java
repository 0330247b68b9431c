/*
 * Maps the chooser's button positions to actions: position 0, the first button added, calls
 * takePhoto, and position 1 calls selectPhoto; any other position does nothing.
 */
package comm.cchong.Common.Dialog;

import android.content.DialogInterface;

final class ChoosePhotoClickListener implements DialogInterface.OnClickListener {
    ChoosePhotoClickListener(ChoosePhotoDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface di, int what) {
        switch (what) {
            case 0:
                fragment.takePhoto();
                break;
            case 1:
                fragment.selectPhoto();
                break;
        }
    }

    private final ChoosePhotoDialogFragment fragment;
}
