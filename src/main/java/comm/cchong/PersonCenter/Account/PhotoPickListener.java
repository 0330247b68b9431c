/*
 * Receives the result of PhotoImageLoader and passes its string argument to the activity's
 * uploadAndModifyPhoto; the Uri is not used.
 */
package comm.cchong.PersonCenter.Account;

import android.net.Uri;

import comm.cchong.Common.Dialog.PhotoImageLoader;

final class PhotoPickListener extends PhotoImageLoader
{
	final AddDetailInfoActivity activity;

	PhotoPickListener(AddDetailInfoActivity addDetailInfoActivity)
	{
		activity = addDetailInfoActivity;
	}

	protected final void onSuccess(Uri uri, String s)
	{
		activity.uploadAndModifyPhoto(s);
	}
}
