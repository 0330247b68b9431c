/*
 * Runs on the thread started by CCBanner.updateBanners. It loads each BannerItem's image
 * synchronously in list order, then posts a BannerUpdateTask with the bitmaps to the UI thread.
 */
package comm.cchong.Banner;

import android.graphics.Bitmap;

import comm.cchong.Common.image.ImageLoader;

import java.util.ArrayList;

final class BannerImageLoader implements Runnable {

	final CCBanner banner;
	final ArrayList<BannerItem> list;

	BannerImageLoader(CCBanner banner, ArrayList list) {
		this.banner = banner;
		this.list = list;
	}

	@Override
	public final void run() {
		final ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
		for (int i = 0; i < this.list.size(); i++) {
			Bitmap bitmap = ImageLoader.getInstance(this.banner.getActivity()).syncLoadImage(
					((BannerItem) this.list.get(i)).image);
			// Whatever syncLoadImage returns is added, so index i of bitmaps always matches index
			// i of list.
			bitmaps.add(bitmap);
		}
		// Once the fragment is detached, getActivity is null and the loaded bitmaps are dropped.
		if (this.banner.getActivity() != null)
			this.banner.getActivity().runOnUiThread(new BannerUpdateTask(this, bitmaps));
	}
}
