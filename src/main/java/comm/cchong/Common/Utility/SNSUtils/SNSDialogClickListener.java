package comm.cchong.Common.Utility.SNSUtils;

import android.content.DialogInterface;

/** A tap on a platform button of the share dialog shares through that platform. */
final class SNSDialogClickListener implements DialogInterface.OnClickListener {
    final SNSDialogFragment fragment;

    SNSDialogClickListener(SNSDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.share(which);
    }
}
