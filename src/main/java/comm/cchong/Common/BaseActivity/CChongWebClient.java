/*
 * Links the web view's page events to the activity's load status. An error sets the status to
 * error, and a finished page sets it to idle unless an error was already recorded. Decisions about
 * loading a URL are passed to the activity.
 */
package comm.cchong.Common.BaseActivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import comm.cchong.Common.BaseFragment.ListState;

final class CChongWebClient extends WebViewClient {
    final CChongWebViewActivity activity;

    CChongWebClient(CChongWebViewActivity paramCChongWebViewActivity) {
        this.activity = paramCChongWebViewActivity;
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        if (this.activity.mWebView != null) {
            // WebView calls onPageFinished after a failed load too, so this check keeps the error
            // status from being overwritten by idle.
            if (this.activity.mStatus != ListState.STATE_ERROR)
                this.activity.setStatus(ListState.STATE_IDLE);
            // Lets network images load once the page itself is done.
            this.activity.mWebView.getSettings().setBlockNetworkImage(false);
            activity.onPageFinished(paramWebView, paramString);
        }
    }

    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        this.activity.setStatus(ListState.STATE_ERROR);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String url) {
        return activity.shouldOverrideUrlLoading(paramWebView, url);
    }
}
