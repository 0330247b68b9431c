/*
 * Handles a back-button click for the web view screen. It steps back through the web view's own
 * history first, and leaves the screen only when there is no earlier page.
 */
package comm.cchong.Common.BaseActivity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CommonWebViewActivity40 activity;

    BackClickListener(CommonWebViewActivity40 paramCommonWebViewActivity40) {
        this.activity = paramCommonWebViewActivity40;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.mWebView.canGoBack()) {
            this.activity.mWebView.goBack();
            return;
        }
        this.activity.onBackPressed();
    }
}
