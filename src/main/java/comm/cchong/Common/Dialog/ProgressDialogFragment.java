/*
 * An indeterminate progress dialog whose message and cancel behaviour must be set before the
 * dialog is created. It is cancelable only when a cancel listener was set at that point, and each
 * cancel is forwarded to that listener.
 */
package comm.cchong.Common.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    private String mText;
    private DialogInterface.OnCancelListener mOnCancelListener = null;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(mText);
        dialog.setIndeterminate(true);

        if (mOnCancelListener != null) {
            // Cancelability is decided here at creation, so setting a listener after the dialog
            // exists does not make it cancelable.
            this.setCancelable(true);
            dialog.setOnCancelListener(mOnCancelListener);
        } else {
            this.setCancelable(false);
        }

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancelListener != null)
            mOnCancelListener.onCancel(dialog);
    }

    public ProgressDialogFragment setOnCancelListener(DialogInterface.OnCancelListener l) {
        mOnCancelListener = l;
        return this;
    }

    /**
     * Despite its name, this sets the dialog's message text, not a title.
     */
    public ProgressDialogFragment setTitle(String message) {
        mText = message;
        return this;
    }
}
