/*
 * A Scroller tied to the home list fragment that gives every scroll the same fixed duration,
 * whatever duration the caller passes, so page changes animate at a steady pace.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

final class FixedSpeedScroller extends Scroller {
    final BBSHomeListFragment fragment;

    public FixedSpeedScroller(BBSHomeListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Variant that also takes an interpolator for the scroll curve.
     */
    private FixedSpeedScroller(BBSHomeListFragment fragment, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.fragment = fragment;
    }

    // Ignores the requested duration and always scrolls for 1000 ms
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 1000);
    }
}
