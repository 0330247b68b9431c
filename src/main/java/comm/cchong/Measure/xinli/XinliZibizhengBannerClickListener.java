/*
 * Opens the banner's target according to its type. An ad link goes to an external ACTION_VIEW
 * intent, and a huodong link opens CommonWebViewActivity40 with the URL under z5. Any other type
 * opens the same activity with an empty z6 as well.
 */
package comm.cchong.Measure.xinli;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class XinliZibizhengBannerClickListener implements View.OnClickListener
{
	final XinliZibizhengBannerCallback callback;
	final HuodongInfoResult r;
	
	XinliZibizhengBannerClickListener(XinliZibizhengBannerCallback callback, HuodongInfoResult r)
	{
		this.callback = callback;
		this.r = r;
	}

	@Override
	public final void onClick(View arg0)
	{
		if ("ad".equals(r.type)) {
			// The link is handed to whatever app handles its scheme, outside this app.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + r.url));
			callback.activity.startActivity(intent);
		} else if ("huodong".equals(r.type)) {
			NV.o(callback.activity, CommonWebViewActivity40.class,
					"z5", "" + r.url);
		} else {
			NV.o(callback.activity, CommonWebViewActivity40.class,
					"z5", r.url, "z6", "");
		}
	}
}
