/*
 * Shows a placeholder resource and then the bitmap for the latest URL. setImageURL records the
 * URL, shows the default image and hands this view to ImageLoader as its listener. When a download
 * ends, imageDownloaded applies the bitmap only if its URL still equals the recorded one. The
 * stored URL is the shared state that ties each request to its callback.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import comm.cchong.BloodAssistant.net.WebImageListener;
import comm.cchong.Common.image.ImageLoader;

/**
 * 显示网络图片的ImageView：设置网址后由ImageLoader下载(或从缓存读取)并显示，下载前显示默认图片
 */
public class WebImageView extends ImageView implements WebImageListener {
    private String mImageURL = null;
    private int mDefaultResourceId = 0;
    private boolean mNeedEncrypt = false;

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultResourceId(int resId) {
        mDefaultResourceId = resId;
        if (resId != 0) {
            setImageResource(resId);
        }
    }

    public void setNeedEncrypt(boolean needEncrypt) {
        mNeedEncrypt = needEncrypt;
    }

    public boolean isNeedEncrypt() {
        return mNeedEncrypt;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public void setImageURL(String url, Context context) {
        setImageURL(url, true, context);
    }

    public void setImageURL(String url, boolean needCache, Context context) {
        // The URL is saved before the request so that confirmIsValid can reject results for any
        // URL set earlier on the same view.
        mImageURL = url;
        // With no default set (0), the previous bitmap stays visible until the new one arrives.
        if (mDefaultResourceId != 0) {
            setImageResource(mDefaultResourceId);
        }
        // A null or empty URL leaves only the default image and starts no request.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance(context).showImage(this, needCache);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean confirmIsValid(String url) {
        // A null url never matches, even when the stored URL is also null.
        return url != null && url.equals(mImageURL);
    }

    @Override
    public void imageDownloadStarted(String url) {
    }

    @Override
    public void imageDownloaded(Bitmap image, String url) {
        // A null bitmap is ignored, so the placeholder stays.
        if (image != null && confirmIsValid(url)) {
            setImageBitmap(image);
        }
    }
}
