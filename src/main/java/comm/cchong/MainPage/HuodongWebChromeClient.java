/*
 * Handles JavaScript alerts from the promotion WebView by confirming each one at once.
 */
package comm.cchong.MainPage;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class HuodongWebChromeClient extends WebChromeClient {

	final HuodongActivity activity;

	HuodongWebChromeClient(HuodongActivity huodongActivity) {
		activity = huodongActivity;
	}

	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Confirming and returning true marks the alert as handled, so WebView shows no dialog and
		// the page's alert() call returns right away.
		result.confirm();
		return true;
	}

}
