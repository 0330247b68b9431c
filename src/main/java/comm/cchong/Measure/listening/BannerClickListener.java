/*
 * Routes a tap on the result page's banner by the banner data's type. "ad" hands the URL to the
 * system as a VIEW intent, while "huodong" and every other type pass CommonWebViewActivity40 and
 * key/value pairs to NV.o. BannerOperationListener creates one of these for each banner it loads,
 * holding that banner's data.
 */
package comm.cchong.Measure.listening;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerClickListener implements View.OnClickListener
{
	BannerClickListener(BannerOperationListener parent, HuodongInfoResult data)
	{
		this.parent = parent;
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		// The constant string is on the left so a null type falls through to the last branch
		// instead of throwing.
		if("ad".equals(data.type)) {
			Intent i_intent = new Intent("android.intent.action.VIEW");
		    // Concatenating with "" turns a null url into the text "null" rather than passing null
		    // to Uri.parse.
		    i_intent.setData(Uri.parse(""+data.url));
		    parent.activity.startActivity(i_intent); 
		} else if("huodong".equals(data.type)) {
			NV.o(parent.activity, CommonWebViewActivity40.class, new Object[]{"z5", ""+data.url});
		} else {
			// Unlike the "huodong" branch, url is passed as is, without the "" concatenation, and
			// an extra "z6" pair with an empty value follows it.
			NV.o(parent.activity, CommonWebViewActivity40.class, new Object[]{"z5", data.url, "z6", ""});
		}
	}

	final BannerOperationListener parent;
	final HuodongInfoResult data;
}
