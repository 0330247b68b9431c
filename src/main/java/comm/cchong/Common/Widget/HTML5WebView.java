/*
 * Extends WebView with one setup shared by all three constructors: it casts the context to an
 * Activity, looks up two frame layouts there, installs a CustomWebChromeClient built with this
 * view, and turns on zoom, wide viewport, JavaScript, geolocation and DOM storage. The back key
 * walks page history, and an optional listener hears each measure pass.
 */
package comm.cchong.Common.Widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import comm.cchong.BreathRatePro.R;

@Deprecated
public class HTML5WebView extends WebView {

	private CustomWebChromeClient mWebChromeClient;
	private FrameLayout mContentView;
	// The video view
	View mCustomView;
	FrameLayout mCustomViewContainer;
	WebChromeClient.CustomViewCallback mCustomViewCallback;
	Context mContext;
	private FrameLayout mLayout;
	private OnMeasureListener mOnMeasureListener;
	
	@SuppressLint("SetJavaScriptEnabled")
	private void init(Context context) {
		mContext = context;
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity a = (Activity) mContext;
		mLayout = new FrameLayout(context);

		// findViewById returns null when the activity's current layout has no such id, so both
		// lookups need the content view set first.
		mContentView = (FrameLayout) a.findViewById(R.id.web_view);
		
		mCustomViewContainer = (FrameLayout) a
				.findViewById(R.id.fullscreen_custom_content);

		mWebChromeClient = new CustomWebChromeClient(this);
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

	public HTML5WebView(Context context) {
		super(context);
		init(context);
		// Only this constructor adds itself to the looked-up content view; the attribute-based
		// constructors leave placement to the inflating layout.
		mContentView.addView(this);
	}

	public HTML5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public FrameLayout getLayout() {
		return mLayout;
	}
	
	public OnMeasureListener getOnMeasureListener(){
		return mOnMeasureListener;
	}
	
	public void hideCustomView() {
		mWebChromeClient.onHideCustomView();
	}

	/**
	 * True while mCustomView holds a view; hideCustomView hands the exit to the chrome client.
	 */
	public boolean inCustomView() {
		return (mCustomView != null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back goes to the previous page only when no custom view is showing and history exists;
		// otherwise the key falls through to default WebView handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (mCustomView == null && canGoBack()) {
				goBack();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The listener runs after super.onMeasure, so the measured width and height already hold
		// this pass's values.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if(this.mOnMeasureListener != null){
			this.mOnMeasureListener.onMeasure(this);
		}
	}
	

	public void setOnMeasureListener(OnMeasureListener listener) {
		this.mOnMeasureListener = listener;
	}
}
