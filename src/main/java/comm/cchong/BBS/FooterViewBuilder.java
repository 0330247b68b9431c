/*
 * Inflates a footer layout holding a single image button with the caller's image and click
 * handler, placed at the bottom right. getNewInstance gives a new builder bound to the given
 * context on every call. Each getFooterView call inflates a fresh view.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import comm.cchong.BreathRatePro.R;

public final class FooterViewBuilder {
	private Context mContext;
	private FooterViewBuilder footerView;

	private FooterViewBuilder(Context c) {
		mContext = c;
	}

	public static FooterViewBuilder getNewInstance(Context c) {
		return new FooterViewBuilder(c);
	}

	public final View getFooterView(int resID, View.OnClickListener listener) {
		// The view is inflated with no parent, so the caller must add the returned view to a
		// layout itself.
		final LinearLayout gendorView = (LinearLayout) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_bbs_footer_view,null);
		final ImageView imageView = (ImageView) gendorView.findViewById(R.id.gendor_footer_image_button_iv);
		imageView.setOnClickListener(listener);
		imageView.setImageResource(resID);
        // The gravity positions the image inside the footer layout's own bounds, at the bottom
        // right corner.
        gendorView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		return gendorView;
	}
}
