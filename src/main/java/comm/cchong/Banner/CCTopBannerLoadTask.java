/*
 * Loads the bitmap for each banner item's image in list order. It then posts a
 * CCTopBannerUpdateTask carrying the items and bitmaps to the activity's UI thread.
 */
package comm.cchong.Banner;

import android.graphics.Bitmap;

import comm.cchong.Common.image.ImageLoader;

import java.util.ArrayList;

final class CCTopBannerLoadTask implements Runnable {
	final CCTopBanner banner;
	final ArrayList<BannerItem> images;
	CCTopBannerLoadTask(CCTopBanner banner, ArrayList<BannerItem> images) {
		this.banner = banner;
		this.images = images;
	}
	
	@Override
	public void run() {
		ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
		for(int i = 0;i < images.size();++i) {
			// syncLoadImage is called once per item, one after another, so the bitmap list lines
			// up index by index with the item list.
			Bitmap bmp = ImageLoader.getInstance(banner.getActivity()).syncLoadImage(images.get(i).image);
			bitmaps.add(bmp);
		}
		// If the banner has no activity by this point, the loaded bitmaps are dropped and the
		// banner is not updated.
		if (banner.getActivity() != null)
			banner.getActivity().runOnUiThread(new CCTopBannerUpdateTask(this, bitmaps));
	}
}
