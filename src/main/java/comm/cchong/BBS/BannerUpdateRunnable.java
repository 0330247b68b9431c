/*
 * UI-thread step that hands the loader's banner list and the matching loaded images to the
 * fragment's _updateBanners.
 */
package comm.cchong.BBS;

import java.util.ArrayList;

final class BannerUpdateRunnable implements Runnable {
    final BannerImageLoader runner;
    final ArrayList images;

    BannerUpdateRunnable(BannerImageLoader bannerimageloader, ArrayList arraylist) {
        runner = bannerimageloader;
        images = arraylist;
    }

    @Override
    public final void run() {
        runner.fragment._updateBanners(runner.images, images);
    }
}
