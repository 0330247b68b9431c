/*
 * Opens the target of a tapped banner. BannerLoadListener creates it with a banner record, and the
 * record's type picks whether the link goes to an outside viewer or to the in-app web view.
 */
package comm.cchong.Measure.bloodpressure;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerClickListener implements android.view.View.OnClickListener
{

    /**
     * The banner record whose type and url decide the action. It is set once at construction and
     * never replaced.
     */
    final HuodongInfoResult data;
    final BannerLoadListener owner;

    BannerClickListener(BannerLoadListener bannerloadlistener, HuodongInfoResult huodonginforesult)
    {
        super();
        owner = bannerloadlistener;
        data = huodonginforesult;
    }

    @Override
    public final void onClick(View view)
    {
        // "ad" banners are sent as a VIEW intent to whichever app handles the URL, outside this
        // app. Appending a null url to the StringBuilder yields the text "null" instead of
        // throwing.
        if ("ad".equals(data.type))
        {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse((new StringBuilder()).append(data.url).toString()));
            owner.activity.startActivity(intent);
        } else
        if ("huodong".equals(data.type))
        {
            NV.o(owner.activity, CommonWebViewActivity40.class, new Object[] {
                "z5", (new StringBuilder()).append(data.url).toString()
            });
        } else
        {
            // Any type other than "ad" or "huodong" also opens the web view, but passes an empty
            // "z6" extra along with the "z5" url.
            NV.o(owner.activity, CommonWebViewActivity40.class, new Object[] {
                "z5", data.url, "z6", ""
            });
        }
    }
}
