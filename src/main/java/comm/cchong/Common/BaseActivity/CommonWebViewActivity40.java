/*
 * Web page screen whose url, title and image flag come from intent extras and whose WebView is
 * bound from the layout. onContinueCreate sets the title and back button, enables JavaScript, and
 * installs clients that receive this activity. It then adds a long-press image download, shows the
 * loading fragment and loads buildWapUrl(). Subclasses adjust behaviour by overriding buildWapUrl,
 * shouldOverrideUrlLoading, onPageFinished and onJsAlert, whose defaults return the raw url,
 * false, nothing and false.
 */
package comm.cchong.Common.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

/**
 * 通用网页界面：参数"z5"为网址，"z6"为标题，"block_image"为加载完成前是否屏蔽图片
 */
@ContentView(id = R.layout.activity_common_webview)
public class CommonWebViewActivity40 extends CCSupportActivity {

    @IntentArgs(key = "z5")
    protected String mUrl;

    @IntentArgs(key = "z6")
    protected String mTitle;

    /**
     * Stays true unless the intent supplies the extra, and goes straight to setBlockNetworkImage.
     */
    @IntentArgs(key = "block_image")
    protected boolean mBlockImage = true;

    @ViewBinding(id = R.id.webview)
    protected WebView mWebView;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        if (getCCSupportActionBar() != null) {
            // The helper may be null when no action bar view could be bound, so the back listener
            // is then skipped.
            getCCSupportActionBar().setBackBtnListener(new BackClickListener(this));
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(mBlockImage);
        mWebView.setWebViewClient(new CommonWebClient(this));
        mWebView.setWebChromeClient(new CommonChromeClient(this));
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hit = mWebView.getHitTestResult();
                // Only presses on an image with a non-empty URL are consumed; returning false
                // leaves the long press to the WebView's default handling.
                if (hit == null || hit.getType() != WebView.HitTestResult.IMAGE_TYPE || TextUtils.isEmpty(hit.getExtra())) {
                    return false;
                }
                // The progress dialog is up before the download thread starts, and the image URL
                // goes both to the loader and to the listener that opens the result.
                showDialog(getString(R.string.downloading), "downloading");
                new Thread(new CommonImageLoadRunnable(CommonWebViewActivity40.this, hit.getExtra(),
                        new CommonImageOpenListener(CommonWebViewActivity40.this, hit.getExtra()))).start();
                return true;
            }
        });

        // Loading is shown before loadUrl, so it covers the first page load.
        getLoadingFragment().showLoading();
        mWebView.loadUrl(buildWapUrl());
    }

    /**
     * Subclasses can override this to change the loaded address; by default it is the "z5" extra
     * unchanged.
     */
    protected String buildWapUrl() {
        return mUrl;
    }

    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onPageFinished(WebView view, String url) {
    }

    protected boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
