/*
 * Turns a tap on the banner built by AdLoadCallback into navigation, choosing the target by the
 * banner result's type field and reaching the host activity through the callback that created it.
 */
package comm.cchong.Measure.oxygen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class AdClickListener implements View.OnClickListener {
    final AdLoadCallback parentCallback;
    final HuodongInfoResult adData;

    AdClickListener(AdLoadCallback callback, HuodongInfoResult info) {
        this.parentCallback = callback;
        this.adData = info;
    }

    @Override
    public final void onClick(View view) {
        // A null type fails every equals test and lands in the last branch. Appending "" makes a
        // null url become the text "null" rather than null. For "ad" the URL goes to a system
        // ACTION_VIEW intent. The other cases pass CommonWebViewActivity40 and the URL under "z5"
        // to NV.o, and the final case adds an empty "z6" value.
        if ("ad".equals(this.adData.type)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.adData.url + ""));
            this.parentCallback.activity.startActivity(intent);
        } else if ("huodong".equals(this.adData.type)) {
            NV.o(this.parentCallback.activity, CommonWebViewActivity40.class, "z5",
                    this.adData.url + "");
        } else {
            NV.o(this.parentCallback.activity, CommonWebViewActivity40.class, "z5",
                    this.adData.url, "z6", "");
        }
    }
}
