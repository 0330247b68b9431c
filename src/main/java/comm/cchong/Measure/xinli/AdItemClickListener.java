/*
 * Opens a tapped banner item using the activity held by its XinliKangyaBannerCallback host. Items
 * of type "ad" go to an outside viewer through an ACTION_VIEW intent on the item's URL. Every
 * other type opens in CommonWebViewActivity40 through NV.o.
 */
package comm.cchong.Measure.xinli;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class AdItemClickListener implements View.OnClickListener
{
	final XinliKangyaBannerCallback host;
	final HuodongInfoResult item;

	AdItemClickListener(XinliKangyaBannerCallback host, HuodongInfoResult item)
	{
		this.host = host;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view)
	{
		if ("ad".equals(this.item.type))
		{
			Intent browser = new Intent(Intent.ACTION_VIEW);
			// The StringBuilder turns a null url into the text "null", so Uri.parse never receives
			// null.
			Uri content_url = Uri.parse((new StringBuilder("")).append(this.item.url).toString());
			browser.setData(content_url);
			this.host.activity.startActivity(browser);
		}
		else if ("huodong".equals(this.item.type))
		{
			NV.o(this.host.activity, CommonWebViewActivity40.class, new Object[]{ "z5", ("" + this.item.url)});
		}	
		else
		{
			// Types other than "ad" and "huodong" arrive here and also pass an empty "z6" extra
			// along with the URL.
			NV.o(this.host.activity, CommonWebViewActivity40.class, new Object[]
			{ 
				"z5", this.item.url, 
				"z6", ""
			});
		}
	}
}
