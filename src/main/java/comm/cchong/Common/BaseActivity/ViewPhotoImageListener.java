/*
 * Receives the result of the photo download in ViewPhotoActivity. It hides the loading indicator
 * first, whatever the outcome. It then shows a failure toast for a null bitmap, or puts the bitmap
 * in the activity's image view.
 */
package comm.cchong.Common.BaseActivity;

import android.graphics.Bitmap;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.WebImageListener;
import comm.cchong.BreathRatePro.R;

final class ViewPhotoImageListener implements WebImageListener {
    final ViewPhotoActivity activity;

    ViewPhotoImageListener(ViewPhotoActivity paramViewPhotoActivity) {
        this.activity = paramViewPhotoActivity;
    }

    @Override
    public final boolean confirmIsValid(String paramString) {
        // Always accepts, so every result reaches imageDownloaded.
        return true;
    }

    @Override
    public final void imageDownloadStarted(String paramString) {
    }

    @Override
    public final void imageDownloaded(Bitmap image, String url) {
        activity.getLoadingFragment().hide();
        if (image == null) {
            Toast.makeText(activity, R.string.download_image_fail, Toast.LENGTH_SHORT).show();
        } else {
            // Replaces the placeholder image in the view, which PhotoViewAttacher already wraps
            // for zooming.
            activity.imageView.setImageBitmap(image);
        }
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
