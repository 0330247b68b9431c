/*
 * Touch listener that tells mScrollLayout not to intercept the current touch, so the touched view
 * keeps the gesture.
 */
package comm.cchong.PersonCenter;

import android.view.MotionEvent;
import android.view.View;

final class SuggestionTouchListener implements View.OnTouchListener
{
    final SuggestionActivity activity;

    SuggestionTouchListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        this.activity.mScrollLayout.requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
