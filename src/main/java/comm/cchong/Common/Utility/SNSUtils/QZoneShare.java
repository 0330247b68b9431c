package comm.cchong.Common.Utility.SNSUtils;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import comm.cchong.Common.Utility.FileUtil;

/**
 * The QQ share under the name the screens use (its body is ShareCallbackHost, with the same arguments).
 * The Bitmap form shares the image from a file it is saved to.
 */
public class QZoneShare extends ShareCallbackHost {
    public QZoneShare(FragmentActivity activity, String title, String summary, String image, String targetUrl, String localImage) {
        super(activity, title, summary, image, targetUrl, localImage);
    }

    public QZoneShare(FragmentActivity activity, String title, String summary, String site, String url, Bitmap image) {
        super(activity, title, summary, site, url, FileUtil.savePic(image));
    }
}
