/*
 * Holds an image URL and a WebImageListener so that a load can be queued and started later. run()
 * builds an ImageRequest for the URL and passes it to the activity's ImageLoader instance, which
 * reports the result to the listener.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.BloodAssistant.net.WebImageListener;
import comm.cchong.Common.image.ImageLoader;
import comm.cchong.Common.image.ImageRequest;

final class CChongImageLoadRunnable implements Runnable {
    final CChongWebViewActivity activity;
    final WebImageListener callback;
    final String imageUrl;

    CChongImageLoadRunnable(CChongWebViewActivity paramCChongWebViewActivity, String paramString, WebImageListener paramWebImageListener) {
        this.activity = paramCChongWebViewActivity;
        this.imageUrl = paramString;
        this.callback = paramWebImageListener;
    }

    @Override
    public final void run() {
        ImageRequest imgRequest = new ImageRequest(this.imageUrl, false, true);
        ImageLoader.getInstance(this.activity).loadImage(this.callback, imgRequest, 0, -1, -1);
    }
}
