/*
 * Runs on the UI thread and passes the loader's items, with their bitmaps in matching order, to
 * the banner's _updateBanners.
 */
package comm.cchong.Banner;

import android.graphics.Bitmap;

import java.util.ArrayList;

final class CCTopBannerUpdateTask implements Runnable {
	final CCTopBannerLoadTask loader;
	final ArrayList<Bitmap> list;
	CCTopBannerUpdateTask(CCTopBannerLoadTask loader, ArrayList<Bitmap> list) {
		this.loader = loader;
		this.list = list;
	}

	@Override
	public void run() {
		loader.banner._updateBanners(loader.images, list);
	}
}
