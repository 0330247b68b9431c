/*
 * Supplies a top banner pager with full-size image pages, padded so paging can wrap around. The
 * constructor copies images and items with one extra entry at each end. The pager then builds an
 * ImageView for each padded position, attaches a click listener holding that position, and removes
 * the view when the pager destroys it.
 */
package comm.cchong.Banner;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.ArrayList;

final class CCTopBannerPagerAdapter extends PagerAdapter {
	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	ArrayList<BannerItem> items;
	/**
	 * Both lists must be non-empty, because get(size - 1) fails on an empty list. For example,
	 * images A, B, C become C, A, B, C, A.
	 */
	CCTopBannerPagerAdapter(CCTopBanner banner, ArrayList<BannerItem> items,
			ArrayList<Bitmap> images) {
		this.banner = banner;
		
		// Pad both lists with the last entry in front and the first entry at the end,
		// so the pager can wrap around.
		bitmaps.add(images.get(images.size() - 1));
		bitmaps.addAll(images);
		bitmaps.add(images.get(0));

		this.items = new ArrayList<BannerItem>();
		this.items.add(items.get(items.size() - 1));
		this.items.addAll(items);
		this.items.add(items.get(0));
	}

	CCTopBannerPagerAdapter(CCTopBanner banner, ArrayList<BannerItem> items,
			ArrayList<Bitmap> images, byte unused) {
		this(banner, items, images);
	}

	@Override
	public int getCount() {
		return bitmaps.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = new ImageView(container.getContext());
		view.setImageBitmap(bitmaps.get(position));
		view.setScaleType(ScaleType.FIT_XY);
		// The position is the padded one, and items is padded the same way, so one position
		// indexes both lists.
		view.setOnClickListener(new CCTopBannerItemClickListener(this, position));
		container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Identity decides, because instantiateItem returns the view itself as the key.
		if (view == obj)
			return true;
		return false;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	final CCTopBanner banner;
	final static private int firstRealIndex() {
		return 1;
	}
	public final int getRealCount() {
		// Drops the two padding entries, so five padded pages give three real ones.
		return bitmaps.size() - 2;
	}
}
