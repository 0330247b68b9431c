/*
 * Feeds a banner ViewPager with one full-size ImageView per page, built from a bitmap list padded
 * at both ends so paging can loop. Each page gets a click listener that reports its banner to the
 * owning fragment. The pager creates and removes pages on demand, and the padded banner and bitmap
 * lists are both indexed by the same page position.
 */
package comm.cchong.BBS;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import comm.cchong.Banner.BannerItem;

import java.util.ArrayList;

final class BannerPagerAdapter extends PagerAdapter {

    final BBSHomeListFragment fragment;

    ArrayList<BannerItem> banners;
    private ArrayList<Bitmap> bitmaps = new ArrayList();

    /**
     * Both lists must be non-empty and of equal length, since each page position indexes both.
     * Example: banners A, B, C become C, A, B, C, A, so getCount is 5.
     */
    BannerPagerAdapter(BBSHomeListFragment fragment, ArrayList<BannerItem> banners, ArrayList<Bitmap> bitmaps) {
        this.fragment = fragment;
        // Pad both lists with the last item in front and the first item at the end so paging can wrap around
        this.bitmaps.add(bitmaps.get(bitmaps.size() - 1));
        this.bitmaps.addAll(bitmaps);
        this.bitmaps.add(bitmaps.get(0));
        this.banners = new ArrayList();
        this.banners.add(banners.get(banners.size() - 1));
        this.banners.addAll(banners);
        this.banners.add(banners.get(0));
    }

    private static int getStartOffset() {
        return 1;
    }

    /**
     * Count without the two padding pages: 5 padded pages give 3.
     */
    public final int getRealCount() {
        return bitmaps.size() - 2;
    }

    @Override
    public final void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return bitmaps.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setImageBitmap((Bitmap) bitmaps.get(position));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new BannerItemClickListener(this, position));
        container.addView(imageView, -1, -1);
        return imageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    BannerPagerAdapter(BBSHomeListFragment fragment, ArrayList arraylist, ArrayList arraylist1, byte paramByte) {
        this(fragment, arraylist, arraylist1);
    }
}
