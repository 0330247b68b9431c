/*
 * Progress dialog shown during a QQ share. When paused, it dismisses whatever dialog its host
 * currently holds in progressDialog.
 */
package comm.cchong.Common.Utility.SNSUtils;

import comm.cchong.Common.Dialog.ProgressDialogFragment;

final class QQProgressDialog extends ProgressDialogFragment {
    final ShareCallbackHost sharePlatform;

    QQProgressDialog(ShareCallbackHost host) {
        super();
        this.sharePlatform = host;
    }

    @Override
    public final void onPause() {
        super.onPause();
        sharePlatform.progressDialog.dismiss();
    }
}
