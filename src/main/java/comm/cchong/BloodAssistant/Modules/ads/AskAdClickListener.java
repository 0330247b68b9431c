/*
 * Click handler that AskItem.renderImageAdView attaches to the image ad card. It calls NV.o with
 * the context, CommonWebViewActivity40, the ad's url under "z5", its title under "z6", and
 * "block_image" set to false.
 */
package comm.cchong.BloodAssistant.Modules.ads;

import android.content.Context;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

final class AskAdClickListener implements View.OnClickListener {
    final AskItem ad;
    final Context context;

    AskAdClickListener(AskItem ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NV.o(this.context, CommonWebViewActivity40.class, "z5", this.ad.url, "z6", this.ad.title, "block_image", Boolean.valueOf(false));
    }
}
