/*
 * Event pop-up. It shows a title and a close button plus either a clickable image or a web page.
 * Which one depends on whether the "huodong_img" extra is empty.
 */
package comm.cchong.MainPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

/**
 * 活动弹出页：活动图片(点击打开活动链接)或活动网页，可关闭
 */
@ContentView(id = R.layout.activity_huodong)
public class HuodongActivity extends CCDoctorActivity40 {

    /**
     * Intent extras are injected into these fields, and the views below are bound by id; both are
     * read after super.onContinueCreate.
     */
    @IntentArgs(key = "huodong_img")
    String mImage;

    @IntentArgs(key = "huodong_imgURL")
    String mImageURL;

    @IntentArgs(key = "huodong_url")
    String mUrl;

    @IntentArgs(key = "huodong_title")
    String mTitle;

    @ViewBinding(id = R.id.huodong_title)
    TextView mTitleView;

    @ViewBinding(id = R.id.huodong_image)
    WebImageView mImageView;

    @ViewBinding(id = R.id.huodong_webview)
    WebView mWebView;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        mTitleView.setText(mTitle);
        findViewById(R.id.huodong_close).setOnClickListener(new HuodongCloseClickListener(this));
        // A non-empty image wins: the web view is hidden and the image gets the click listener.
        // Otherwise the image is hidden and mUrl is loaded.
        if (!TextUtils.isEmpty(mImage)) {
            mWebView.setVisibility(View.GONE);
            mImageView.setImageURL(mImage, this);
            mImageView.setOnClickListener(new HuodongImageClickListener(this));
        } else {
            mImageView.setVisibility(View.GONE);
            // JavaScript and a chrome client are set before loadUrl, so they apply to the first
            // page load.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebChromeClient(new HuodongWebChromeClient(this));
            mWebView.loadUrl(mUrl);
        }
    }
}
