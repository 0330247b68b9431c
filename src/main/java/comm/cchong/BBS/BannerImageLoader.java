/*
 * Loads the bitmap for each banner item one at a time, calling syncLoadImage, into a new list kept
 * in banner order. It then posts both the banner list and the image list to the UI thread for the
 * fragment to apply.
 */
package comm.cchong.BBS;

import java.util.ArrayList;

import comm.cchong.Banner.BannerItem;

final class BannerImageLoader implements Runnable {
	final BBSHomeListFragment fragment;
	final ArrayList images;

	BannerImageLoader(BBSHomeListFragment fragment1, ArrayList arraylist) {
		fragment = fragment1;
		images = arraylist;
	}

	@Override
	public final void run() {
		ArrayList arraylist = new ArrayList();
		for (int i = 0; i < images.size(); i++) {
			BannerItem banneritem = (BannerItem) images.get(i);
			arraylist.add(comm.cchong.Common.image.ImageLoader.getInstance(
					fragment.getActivity()).syncLoadImage(banneritem.image));
		}

		// If the fragment lost its activity while loading, the loaded images are dropped and
		// nothing is posted.
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(
					new BannerUpdateRunnable(this, arraylist));
		}
	}
}
