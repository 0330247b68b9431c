/*
 * Shows one picture with pinch zoom through PhotoViewAttacher and offers a delete button in the
 * action bar.
 */
package comm.cchong.BBS;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import uk.co.senab.photoview.PhotoViewAttacher;

@ContentView(id = R.layout.activity_bbs_image_preview)
public class BBSPhotoPreviewActivity extends CCSupportActivity {
	@IntentArgs(key = "j4")
	private String mPhotoPath;
	
	@ViewBinding(id= R.id.gendor_pic_preview_image_iv)
	private ImageView mImageView;
	
	private PhotoViewAttacher mPhotoViewAttacher;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		setTitle(R.string.bbs_pic_preview_title);

		Bitmap photo = null;
		// The "j4" extra is used first. Without it, the path is resolved from the intent's data
		// URI.
		if (this.mPhotoPath == null) {
			this.mPhotoPath = BitmapUtil.imageUri2Path(BBSPhotoPreviewActivity.this, this.getIntent().getData());
		}

		// With no usable path, the user sees the upload-error toast and the activity finishes. The
		// code below still runs, against an empty ImageView.
		if (TextUtils.isEmpty(mPhotoPath)) {
			showToast(getString(R.string.bbs_start_post_pic_upload_error));
			this.finish();
		} else {
			// The picture is decoded through BitmapUtil.getThumb with 800 and 1280, rather than
			// loaded at full size.
			photo = BitmapUtil.getThumb(mPhotoPath, 800, 1280);
			mImageView.setImageBitmap(photo);
		}

		mPhotoViewAttacher = new PhotoViewAttacher(mImageView);
		mPhotoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		getCCSupportActionBar().setNaviBtn(getString(R.string.cc_data_delete), new DeletePicClickListener(BBSPhotoPreviewActivity.this));
	}
}
