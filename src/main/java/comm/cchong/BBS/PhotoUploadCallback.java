/*
 * Image loader callback that lets the base class handle a loaded photo, then stores the returned
 * string as the upload picture view's tag, which PhotoPickClickListener reads as the picked image.
 */
package comm.cchong.BBS;

import android.net.Uri;
import android.widget.ImageView;

import comm.cchong.Common.Dialog.PhotoImageLoader;

final class PhotoUploadCallback
	extends PhotoImageLoader
{
	final BBSDetailFragment fragment;

	PhotoUploadCallback(BBSDetailFragment bbsdetailfragment, ImageView imageview)
	{
		super(imageview);
		fragment = bbsdetailfragment;
	}

	protected final void onSuccess(Uri uri, String s)
	{
		super.onSuccess(uri, s);
		fragment.mUploadPicView.setTag(s);
	}
}
