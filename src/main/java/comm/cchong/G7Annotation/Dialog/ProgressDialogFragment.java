/*
 * DialogFragment that shows an indeterminate ProgressDialog with a message. The message and an
 * optional cancel listener are set through chained setters before the dialog is created. The user
 * can cancel the dialog only when a listener was supplied, and onCancel passes the cancel on to
 * that listener.
 */
package comm.cchong.G7Annotation.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 进度条Dialog
 */
public class ProgressDialogFragment extends DialogFragment {
    /**
     * Message text; it stays null if setTitle is never called.
     */
    private String mText;

    /**
     * 创建Dialog对象
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(mText);
        dialog.setIndeterminate(true);
        //判断是否加载OnCancelListener监听器
        if(mOnCancelListener != null)
        {
            dialog.setCancelable(true);
            dialog.setOnCancelListener(mOnCancelListener);
        }
        else
            dialog.setCancelable(false);
        return dialog;
    }

    private DialogInterface.OnCancelListener mOnCancelListener = null;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Forwards the cancel only when a listener was set, which is also the only case in which
        // the dialog is cancelable.
        if(mOnCancelListener != null)
            mOnCancelListener.onCancel(dialog);
    }

    //加载OnCancelListener监听
    public ProgressDialogFragment setOnCancelListener(DialogInterface.OnCancelListener l)
    {
        // Returns this for chaining, as in new
        // ProgressDialogFragment().setTitle(text).setOnCancelListener(l).
        mOnCancelListener = l;
        return this;
    }
    //设置对话框的文本框
    public ProgressDialogFragment setTitle(String text)
    {
        mText = text;
        return this;
    }
}
