/*
 * Shows the outcome of picking a photo. A file path is turned into a thumbnail sized to the target
 * ImageView, which displays it and keeps the path as its tag. A failure dismisses the attached
 * dialog fragment and shows an error toast. The protected hooks can be overridden by subclasses.
 */
package comm.cchong.Common.Dialog;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import comm.cchong.Common.Utility.BitmapUtil;

public class PhotoImageLoader {
	
	ImageView mShowImageView;
	ChoosePhotoDialogFragment mFragment;
	
	public PhotoImageLoader() {
	}

	public PhotoImageLoader(ImageView imageView) {
		mShowImageView = imageView;
	}
	
	protected void onFailed() {
		// Without a fragment there is no activity for the toast, so the failure is silent.
		if(mFragment != null) {
			mFragment.dismiss();
			Toast.makeText(mFragment.getActivity(), "出错了，照片无效", Toast.LENGTH_SHORT).show();			
		}
	}

	protected void onSuccess(Uri photoUri, String filePath) {
		if (mShowImageView != null) {

			// The target size is the view's current width and height at call time.
			Bitmap thumbBitmap = BitmapUtil.getThumb(filePath, mShowImageView.getWidth(), mShowImageView.getHeight());
			if (thumbBitmap == null) {
				onFailed();
			} else {
				onSuccess(photoUri, filePath, thumbBitmap);
			}
		}
	}
	
	protected void onSuccess(Uri photoUri, String filePath, Bitmap thumbBitmap) {
		if (mShowImageView != null) {
			mShowImageView.setImageBitmap(thumbBitmap);
			// The tag lets later code read the chosen file path back from the view.
			mShowImageView.setTag(filePath);
		}		
	}
	
	public void setFragment(ChoosePhotoDialogFragment fragment) {
		mFragment  = fragment;
		
	}
	
	
}
