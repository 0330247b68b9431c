/*
 * Callback that CCDialogFragment invokes after its dialog is dismissed.
 */
package comm.cchong.Common.Dialog;

import android.content.DialogInterface;

public interface DismissListener {
    public abstract void onDismiss(DialogInterface dialog);
}
