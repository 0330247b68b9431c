/*
 * View click handler that forwards every click to the fragment's onForgetPin, ignoring which view
 * was clicked.
 */
package comm.cchong.Common.Dialog;

import android.view.View;

final class PinForgetClickListener implements android.view.View.OnClickListener {
    final PinCodeDialogFragment fragment;

    PinForgetClickListener(PinCodeDialogFragment pindialogfragment) {
        super();
        fragment = pindialogfragment;
    }

    public final void onClick(View view) {
        fragment.onForgetPin();
    }
}
