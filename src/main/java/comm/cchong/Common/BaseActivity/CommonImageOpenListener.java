/*
 * Handles the end of an image download for CommonWebViewActivity40. It closes the "downloading"
 * dialog, then tries to open the locally stored copy of the image in an external viewer. It opens
 * the original URL instead when the bitmap is null, when the local file is missing or empty, or
 * when creating or starting the intent throws.
 */
package comm.cchong.Common.BaseActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.WebImageListener;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.Common.Utility.FileUtil;

import java.io.File;

final class CommonImageOpenListener implements WebImageListener {
    final CommonWebViewActivity40 activity;
    final String imageUrl;

    CommonImageOpenListener(CommonWebViewActivity40 paramCommonWebViewActivity40, String paramString) {
        this.activity = paramCommonWebViewActivity40;
        this.imageUrl = paramString;
    }

    @Override
    public final boolean confirmIsValid(String checkUrl) {
        // Always accepts, so every download result reaches imageDownloaded.
        return true;
    }

    @Override
    public final void imageDownloadStarted(String downloadUrl) {
    }

    @Override
    public final void imageDownloaded(Bitmap image, String url) {
        this.activity.dismissDialog("downloading");
        if (image != null)
            try {
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                // The local file name comes from the stored imageUrl, not from the url argument of
                // this callback.
                File localFile = FileUtil.getImageFile(HostConfig.getLocalMediaFileName(this.imageUrl));
                // An empty file counts as missing, and the code falls through to opening the URL.
                if ((localFile != null) && (localFile.exists()) && (localFile.length() > 0L)) {
                    localIntent.setDataAndType(Uri.fromFile(localFile), "image/*");
                    this.activity.startActivity(localIntent);
                    return;
                }
            } catch (Exception localException) {
                AppInstallUtils.viewUri(this.activity, this.imageUrl);
                return;
            }
        AppInstallUtils.viewUri(this.activity, this.imageUrl);
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
