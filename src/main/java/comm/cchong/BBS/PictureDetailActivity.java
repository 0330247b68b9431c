/*
 * Shows one picture loaded from the URL in the "g8" intent argument, adds zoom gestures to it, and
 * closes when the picture container is tapped.
 */
package comm.cchong.BBS;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

/**
 * Namespace BBS
 * Activity 大图
 */
@ContentView(idStr = "activity_picture_detail")
public class PictureDetailActivity extends CCDoctorActivity40 {
    @ViewBinding(idStr = "picture_content_wiv")
    private WebImageView mImage;

    @IntentArgs(key = "g8")
    private String mUrl;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.bbs_picture_viewer));
        mImage.setImageURL(mUrl, this);
        // PhotoViewAttacher adds zoom and pan gestures to the same image view and keeps the
        // picture fitted and centered within it.
        new uk.co.senab.photoview.PhotoViewAttacher(mImage).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @ClickResponder(idStr = "photo_container_image_click")
    protected void onClickReturn(View v) {
        // A tap on the container view ends the activity and returns to the previous screen.
        finish();
    }
}
