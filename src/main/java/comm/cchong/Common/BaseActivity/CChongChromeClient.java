/*
 * Sends JavaScript alert() calls from the page to the activity's onJsAlert. When that returns
 * true, the alert counts as handled; otherwise the default WebChromeClient handling runs.
 */
package comm.cchong.Common.BaseActivity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CChongChromeClient extends WebChromeClient {
    final CChongWebViewActivity activity;

    CChongChromeClient(CChongWebViewActivity paramCChongWebViewActivity) {
        this.activity = paramCChongWebViewActivity;
    }

    @Override
    public final boolean onJsAlert(WebView paramWebView, String url, String message, JsResult result) {
        if (activity.onJsAlert(paramWebView, url, message, result))
            return true;
        return super.onJsAlert(paramWebView, url, message, result);
    }
}
