/*
 * Click handler for the upload picture view. Its tag holds the picked image path once
 * PhotoUploadCallback sets it, so a tagged view opens BBSPhotoPreviewActivity with that path under
 * "j4" and request code 82, while an untagged one opens the choose-photo dialog.
 */
package comm.cchong.BBS;

import android.app.Activity;
import android.view.View;

import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;
import comm.cchong.G7Annotation.Navigator.NV;

final class PhotoPickClickListener
	implements View.OnClickListener
{
	final BBSDetailFragment fragment;

	PhotoPickClickListener(BBSDetailFragment bbsdetailfragment)
	{
		fragment = bbsdetailfragment;
	}

	public final void onClick(View view)
	{
		String strImageUrl = (String)fragment.mUploadPicView.getTag();
		if(strImageUrl != null)
		{
			Activity from_activity = fragment.getActivity();
			int intent_request_code = 82;
			NV.or(from_activity, intent_request_code, BBSPhotoPreviewActivity.class, "j4", strImageUrl);
		}
		else
		{
			ChoosePhotoDialogFragment choosephotodialogfragment = ChoosePhotoDialogFragment.getNewInstance();
			BBSDetailFragment bbsdetailfragment = fragment;
			// The fragment configures the dialog before it is shown under CHOOSE_PHOTO_TAG.
			bbsdetailfragment.initChoosePhotoDialog(choosephotodialogfragment);
			fragment.showDialog(choosephotodialogfragment, ChoosePhotoDialogFragment.CHOOSE_PHOTO_TAG);
		}
	}
}
