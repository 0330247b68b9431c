/*
 * Passes the web view's page events to CommonWebViewActivity40. The loading indicator is hidden
 * when a page finishes or fails, and decisions about loading a URL go to the activity.
 */
package comm.cchong.Common.BaseActivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CommonWebClient extends WebViewClient {
    final CommonWebViewActivity40 activity;

    CommonWebClient(CommonWebViewActivity40 paramCommonWebViewActivity40) {
        this.activity = paramCommonWebViewActivity40;
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        // If the web view has already been cleared, nothing happens, and the activity's
        // page-finished hook is not called.
        if (this.activity.mWebView != null) {
            this.activity.getLoadingFragment().hide();
            // Network images load only after the page itself has finished.
            this.activity.mWebView.getSettings().setBlockNetworkImage(false);
            activity.onPageFinished(paramWebView, paramString);
        }
    }

    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        this.activity.getLoadingFragment().hide();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String url) {
        return activity.shouldOverrideUrlLoading(paramWebView, url);
    }
}
