/*
 * Shows one image and makes it zoomable with a PhotoViewAttacher. The image is either decoded from
 * a local path passed in extra "j4" or downloaded from the address in extra "j5". The local case
 * is decoded at once. The download case shows a loading indicator, and ViewPhotoImageListener
 * later hides it and fills in the bitmap.
 */
package comm.cchong.Common.BaseActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.image.ImageLoader;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.URLRegister;

import uk.co.senab.photoview.PhotoViewAttacher;

@ContentView(id = R.layout.view_photo_view)
@URLRegister(url = "cchong://utility/view_image/")
public class ViewPhotoActivity extends CCSupportActivity {

    @ViewBinding(id = R.id.image_view)
    WebImageView imageView;

    private PhotoViewAttacher mPhotoViewAttacher;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // Load
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("j4")) {
            // Measuring with unspecified specs (0) gives the view's natural size before layout.
            // That size is used as the target size for decoding.
            imageView.measure(0, 0);
            String localPath = bundle.getString("j4");
            Bitmap bitmap = ImageLoader.getInstance(this).loadLocalImage(localPath, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
            // An unreadable file closes the screen at once, before the zoom attacher is set up.
            if (bitmap == null) {
                showToast("无效的图片");
                finish();
                return;
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } else if (bundle.containsKey("j5")) {
            String localPath = bundle.getString("j5");
            imageView.setImageURL(localPath, this);

            // The loading indicator stays until ViewPhotoImageListener receives the download
            // result.
            getLoadingFragment().showLoading();
            ImageLoader.getInstance(this).showImage(imageView, new ViewPhotoImageListener(this));
        }

        // Attached in every branch that does not finish, even when neither extra is present.
        mPhotoViewAttacher = new PhotoViewAttacher(imageView);
        mPhotoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        setTitle(getString(R.string.view_image));
    }
}
