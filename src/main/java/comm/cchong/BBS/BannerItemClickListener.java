/*
 * Forwards a tap on one banner page to the home list fragment, passing the banner at that page's
 * position in the adapter's padded banner list.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.Banner.BannerItem;

final class BannerItemClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;
    final int position;

    BannerItemClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.fragment.onBannerClicked((BannerItem) adapter.banners.get(position));
    }
}
