/*
 * Shows a picked photo with pinch zoom for confirmation, and the confirm button returns RESULT_OK
 * with the incoming intent. The path comes from the "j4" extra, or else from the intent's data
 * URI; if both are missing, it shows an upload-error toast and finishes.
 */
package comm.cchong.PersonCenter.Account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.G7Annotation.Utils.ViewBinder;

import uk.co.senab.photoview.PhotoViewAttacher;

@URLRegister(url = "cchong://problem/confirm_photo")
public class ConfirmPhotoActivity extends CCSupportActivity {
	@ViewBinding(id = R.id.photo)
	private ImageView mPhoto;

	@IntentArgs(key = "j4")
	private String mPhotoPath;
	
	private PhotoViewAttacher mPhotoViewAttacher;

	@ClickResponder(idStr = "confirm")
	protected void onConfirmBtnClicked(View view){
		// The incoming intent is returned unchanged, so the caller gets back the same path extra
		// and data it sent.
		setResult(RESULT_OK, getIntent());
		finish();
	}
	
	@Override
	protected void onContinueCreate(Bundle paramBundle) {
		super.onContinueCreate(paramBundle);
		
		setContentView(R.layout.activity_confirm_photo);
		ViewBinder.bindView(this, this);
		
		getCCSupportActionBar().showBackBtn(true);
		setTitle(getString(R.string.confirm_photo));

		if (mPhotoPath == null) {
			mPhotoPath = BitmapUtil.imageUri2Path(this, getIntent().getData());

		}

		if (TextUtils.isEmpty(mPhotoPath)) {
			showToast(getString(R.string.bbs_start_post_pic_upload_error));
			this.finish();
		} else {
			// The image is loaded through BitmapUtil.getThumb with bounds of 800 by 1280.
			Bitmap bmp = BitmapUtil.getThumb(mPhotoPath, 800, 1280);
			mPhoto.setImageBitmap(bmp);
		}
		
		// The attacher is also created on the finishing path, where the view has no image set.
		mPhotoViewAttacher = new PhotoViewAttacher(mPhoto);
		mPhotoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	}
}
