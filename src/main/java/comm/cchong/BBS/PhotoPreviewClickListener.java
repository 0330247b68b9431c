/*
 * Opens PictureDetailActivity for one uploaded image, passing under "g8" the upload base address
 * followed by imageUrl, so imageUrl is expected to be a name relative to that address.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class PhotoPreviewClickListener
	implements View.OnClickListener
{
	final BBSDetailFragment fragment;
	final Context context;
	final String imageUrl;

	PhotoPreviewClickListener(BBSDetailFragment bbsdetailfragment, Context context, String s)
	{
		fragment = bbsdetailfragment;
		this.context = context;
		imageUrl = s;
	}

	public final void onClick(View view)
	{
		NV.o(context, PictureDetailActivity.class, "g8" , "http://www.health-portal.example/api/upload/" + imageUrl);
	}
}
