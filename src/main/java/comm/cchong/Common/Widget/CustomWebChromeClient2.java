/*
 * A WebChromeClient that keeps a reference to its HTML5WebView2 and overrides no callback.
 */
package comm.cchong.Common.Widget;

import android.webkit.WebChromeClient;

/**
 * HTML5WebView2的WebChromeClient
 */
final class CustomWebChromeClient2 extends WebChromeClient {
	final HTML5WebView2 view;

	CustomWebChromeClient2(HTML5WebView2 webView) {
		view = webView;
	}

}
