/*
 * A DialogFragment base that forwards each dismissal to one optional DismissListener after the
 * framework's own onDismiss handling; subclasses can read the listener through
 * getOnDismissListener.
 */
package comm.cchong.Common.Dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public class CCDialogFragment extends DialogFragment {
    private DismissListener mOnDismissListener = null;

    protected DismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null)
            mOnDismissListener.onDismiss(dialog);
    }

    public void setOnDismissListener(DismissListener l) {
        mOnDismissListener = l;
    }
}
