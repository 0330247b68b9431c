/*
 * UI-thread step posted by BannerImageLoader: it hands the loader's BannerItem list and the loaded
 * bitmaps to CCBanner._updateBanners, which builds the banner.
 */
package comm.cchong.Banner;

import android.graphics.Bitmap;

import java.util.ArrayList;

final class BannerUpdateTask implements Runnable {
	private final BannerImageLoader loader;
	private final ArrayList<Bitmap> list;

	BannerUpdateTask(BannerImageLoader bannerImageLoader,
			ArrayList arrayList) {
		this.loader = bannerImageLoader;
		this.list = arrayList;
	}

	@Override
	public final void run() {
		this.loader.banner._updateBanners(this.loader.list, this.list);
	}
}
