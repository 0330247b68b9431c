/*
 * A WebView that configures itself like HTML5WebView but leaves placement to its caller. init
 * installs a CustomWebChromeClient2 bound to this view and enables JavaScript, zoom, wide
 * viewport, saved form data and passwords, DOM storage and geolocation. The back key steps back
 * through page history whenever there is any. An OnMeasureListener2, if set, is called after every
 * measure pass.
 */
package comm.cchong.Common.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class HTML5WebView2 extends WebView {

	private CustomWebChromeClient2 mWebChromeClient;
	Context mContext;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	private OnMeasureListener2 mOnMeasureListener;
	
	@SuppressLint("SetJavaScriptEnabled")
	private void init(Context context) {
		mContext = context;
		// The chrome client receives this view, so it exists before any page loads.
		mWebChromeClient = new CustomWebChromeClient2(this);
		this.setWebChromeClient(mWebChromeClient);
		// Configure the webview
		WebSettings s = this.getSettings();
		s.setBuiltInZoomControls(true);
		s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		s.setSavePassword(true);
		s.setSaveFormData(true);
		s.setJavaScriptEnabled(true);

		// enable navigator.geolocation
		s.setGeolocationEnabled(true);
		s.setGeolocationDatabasePath("/data/data/html5webview/databases/");

		// enable Web Storage: localStorage, sessionStorage
		s.setDomStorageEnabled(true);
	}

	public HTML5WebView2(Context context) {
		super(context);
		init(context);
	}

	public HTML5WebView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HTML5WebView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public OnMeasureListener2 getOnMeasureListener(){
		return mOnMeasureListener;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// No custom view check here; back goes to the previous page whenever one exists,
			// otherwise the default handling runs.
			if (canGoBack()) {
				goBack();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if(this.mOnMeasureListener != null){
			// Called after super.onMeasure, so the measured width and height the listener reads
			// are already final for this pass.
			this.mOnMeasureListener.onMeasure(this);
		}
	}
	

	public void setOnMeasureListener(OnMeasureListener2 listener) {
		this.mOnMeasureListener = listener;
	}
}
