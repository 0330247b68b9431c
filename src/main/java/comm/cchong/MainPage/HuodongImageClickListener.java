/*
 * Opens the promotion image's target address in CommonWebViewActivity40 when the image is tapped.
 */
package comm.cchong.MainPage;

import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

final class HuodongImageClickListener implements View.OnClickListener {

	final HuodongActivity activity;

	HuodongImageClickListener(HuodongActivity huodongActivity) {
		activity = huodongActivity;
	}

	public final void onClick(View v) {
        // The address is read from activity.mImageURL at tap time, not at construction, so a later
        // change to that field is picked up.
        NV.o(activity, CommonWebViewActivity40.class, "z5", activity.mImageURL, "z6", "");
	}

}
