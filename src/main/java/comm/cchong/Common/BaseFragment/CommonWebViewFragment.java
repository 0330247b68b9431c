/*
 * Hosts an HTML5WebView2 under a CChongLoadingFragment overlay inside a layout built in code.
 * onCreateView builds that layout only while mContentView is null and otherwise returns the stored
 * view, so the web view is created once. loadUrl needs onCreateView to have run, since the web
 * view is created there.
 */
package comm.cchong.Common.BaseFragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.HTML5WebView2;
import comm.cchong.G7Annotation.Fragment.G7Fragment;

/**
 * 
 * @class 基本web视图
 */
public class CommonWebViewFragment extends G7Fragment {

	HTML5WebView2 mWebView = null;
	WebViewClient mOutViewClient = null;

	private CChongLoadingFragment mLoadingFragment = null;

	protected CChongLoadingFragment getLoadingFragment() {
		if (mLoadingFragment == null) {
			mLoadingFragment = new CChongLoadingFragment();
		}
		return mLoadingFragment;
	}

	private void createWebView() {
		mWebView = new HTML5WebView2(getActivity());
		mWebView.setWebViewClient(mWebClient);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mContentView == null) {
			RelativeLayout rl = new RelativeLayout(getActivity());

			RelativeLayout webviewStub = new RelativeLayout(getActivity());
			// -1 is MATCH_PARENT, so both stubs fill the root. The fragment stub is added second,
			// so the loading overlay draws above the web view.
			webviewStub.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

			RelativeLayout fragmentStub = new RelativeLayout(getActivity());
			fragmentStub.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

			rl.addView(webviewStub);
			rl.addView(fragmentStub);

			// The stub needs this id before the transaction, which places the loading fragment
			// into the container with that id.
			fragmentStub.setId(R.id.webview_id);

			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.replace(fragmentStub.getId(), getLoadingFragment());
			transaction.commitAllowingStateLoss();

			createWebView();
			webviewStub.addView(mWebView);
			mContentView = rl;
		}
		return mContentView;
	}

	public void loadUrl(String url) {
		mWebView.loadUrl(url);
	}

	/**
	 * 
	 * @class webview的客户端的覆盖类
	 */
	protected WebViewClient mWebClient = new CommonWebViewClient(this);

	public void setWebViewClient(WebViewClient oc) {
		mOutViewClient = oc;
	}
}
