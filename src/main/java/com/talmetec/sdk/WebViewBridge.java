/*
 * Prepares a WebView when constructed. It enables JavaScript and installs a ChromeClient built
 * from this bridge and an optional WebChromeClient, which the two-argument constructor passes as
 * null.
 */
package com.talmetec.sdk;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewBridge {
	Context context;

	private WebViewBridge(Context context, WebView webView) {
		this.context = context;
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		ChromeClient client = new ChromeClient(this, null);
		webView.setWebChromeClient(client);
	}

	private WebViewBridge(Context context, WebView webView,
			WebChromeClient chromeClient) {
		this.context = context;
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The caller's WebChromeClient goes to ChromeClient instead of being set on the WebView
		// directly.
		ChromeClient client = new ChromeClient(this, chromeClient);
		webView.setWebChromeClient(client);
	}
}
