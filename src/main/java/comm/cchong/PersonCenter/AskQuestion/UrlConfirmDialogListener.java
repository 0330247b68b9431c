/*
 * Holds a handler and a link, so that the dialog button opens the link through
 * AppInstallUtils.viewUri, with the handler's activity as the context.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

import comm.cchong.Common.Utility.AppInstallUtils;

/** 确认后在浏览器里打开对话中的链接 */
final class UrlConfirmDialogListener implements DialogInterface.OnClickListener {
    final UrlClickHandler handler;
    final String url;

    UrlConfirmDialogListener(UrlClickHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppInstallUtils.viewUri(handler.activity, url);
    }
}
