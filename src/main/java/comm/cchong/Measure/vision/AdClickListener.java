/*
 * Handles a tap on the banner that AdInfoListener sets up, choosing the action from the banner's
 * type field and using the parent's activity as the context.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class AdClickListener implements View.OnClickListener
{
	final AdInfoListener parent;
	final HuodongInfoResult data;

	AdClickListener(AdInfoListener _parent, HuodongInfoResult _data)
	{
		parent = _parent;
		data = _data;
	}

	@Override
	public final void onClick(View v)
	{
		// Only type "ad" becomes an external VIEW intent; "huodong" passes the URL to NV.o under
		// "z5", and every other type also adds "z6" with an empty string.
		if ("ad".equals(data.type))
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			// Concatenating with "" turns a null url into the text "null" instead of throwing.
			intent.setData(Uri.parse(("" + data.url)));
			parent.activity.startActivity(intent);
		} 
		else if ("huodong".equals(data.type))
		{
			NV.o(parent.activity, CommonWebViewActivity40.class, "z5", ("" + data.url));
		} 
		else
		{
			NV.o(parent.activity, CommonWebViewActivity40.class, "z5", data.url,
					"z6", "");
		}
	}
}
