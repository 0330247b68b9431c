/*
 * Pauses banner auto-scrolling while the finger moves over the banner and restarts it when the
 * touch ends or is cancelled.
 */
package comm.cchong.BBS;

import android.view.MotionEvent;
import android.view.View;

final class BannerTouchListener implements View.OnTouchListener {
    final BBSHomeListFragment fragment;

    BannerTouchListener(BBSHomeListFragment fragement1) {
        fragment = fragement1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: // 手移動的時候
                fragment.stopTimer();
                break;
            case MotionEvent.ACTION_UP: // 手放開的時候
            case MotionEvent.ACTION_CANCEL:
                fragment.restartTimer();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still receives it and can be
        // swiped. ACTION_DOWN changes nothing.
        return false;
    }
}
