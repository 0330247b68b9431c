/*
 * Holds an image URL and a listener so that a load can be queued and started later. run() wraps
 * the URL in an ImageRequest and gives it to the activity's ImageLoader instance, which calls back
 * to the listener.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.BloodAssistant.net.WebImageListener;
import comm.cchong.Common.image.ImageLoader;
import comm.cchong.Common.image.ImageRequest;

final class CommonImageLoadRunnable implements Runnable {
    final CommonWebViewActivity40 activity;
    final WebImageListener callback;
    final String imageUrl;

    CommonImageLoadRunnable(CommonWebViewActivity40 paramCommonWebViewActivity40, String paramString, WebImageListener paramWebImageListener) {
        this.activity = paramCommonWebViewActivity40;
        this.imageUrl = paramString;
        this.callback = paramWebImageListener;
    }

    @Override
    public final void run() {
        ImageRequest imgRequest = new ImageRequest(this.imageUrl, false, true);
        ImageLoader.getInstance(this.activity).loadImage(this.callback, imgRequest, 0, -1, -1);
    }
}
