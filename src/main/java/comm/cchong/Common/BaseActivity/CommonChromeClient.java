/*
 * Sends JavaScript alert() calls to CommonWebViewActivity40.onJsAlert. A true result marks the
 * alert as handled; otherwise WebChromeClient's default alert handling runs.
 */
package comm.cchong.Common.BaseActivity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CommonChromeClient extends WebChromeClient {
    final CommonWebViewActivity40 activity;

    CommonChromeClient(CommonWebViewActivity40 paramCommonWebViewActivity40) {
        this.activity = paramCommonWebViewActivity40;
    }

    @Override
    public final boolean onJsAlert(WebView paramWebView, String url, String message, JsResult result) {
        if (activity.onJsAlert(paramWebView, url, message, result))
            return true;
        return super.onJsAlert(paramWebView, url, message, result);
    }
}
