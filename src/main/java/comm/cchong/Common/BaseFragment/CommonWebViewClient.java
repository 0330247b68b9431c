/*
 * Bridges WebView page events to the owning fragment. When a page finishes or fails, it hides the
 * fragment's loading view. When a page finishes, it also lets the WebView load network images.
 * Page-finished and URL-override callbacks go on to the fragment's outer client when one is set.
 */
package comm.cchong.Common.BaseFragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CommonWebViewClient extends WebViewClient {
    final CommonWebViewFragment fragment;

    CommonWebViewClient(CommonWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        fragment.getLoadingFragment().hide();
        fragment.mWebView.getSettings().setBlockNetworkImage(false);
        fragment.getLoadingFragment().hide();
        if (fragment.mOutViewClient != null) {
            fragment.mOutViewClient.onPageFinished(view, url);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        fragment.getLoadingFragment().hide();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Whether to take over a URL is left to the outer client when it exists; otherwise
        // WebViewClient's default answer is used.
        if (fragment.mOutViewClient != null) {
            return fragment.mOutViewClient.shouldOverrideUrlLoading(view, url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
