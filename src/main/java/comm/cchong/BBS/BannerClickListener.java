/*
 * Click handler for a banner view that hands the first BannerItem of the list it was built with to
 * the fragment's onBannerClicked.
 */
package comm.cchong.BBS;

import android.view.View;

import java.util.ArrayList;

import comm.cchong.Banner.BannerItem;

final class BannerClickListener implements View.OnClickListener {
	final BBSHomeListFragment fragment;
	final ArrayList banners;

	BannerClickListener(BBSHomeListFragment fragment1, ArrayList arraylist) {
		fragment = fragment1;
		banners = arraylist;
	}

	@Override
	public final void onClick(View view) {
		// Always index 0, so the list passed at construction decides which banner this view opens.
		fragment.onBannerClicked((BannerItem) banners.get(0));
	}
}
