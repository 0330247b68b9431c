/*
 * Measures how far each touch gesture travels on both axes to choose between list scrolling and a
 * horizontal gesture, and reports vertical scrolling to a CardScrollCallback. One mEnabled flag is
 * shared by the intercept logic, onTouchEvent and setScrollEnabled, which the adapter uses to lock
 * the list.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that stops handling a touch gesture once it moves more horizontally than
 * vertically, and reports vertical scrolls to a card scroll listener.
 */
public class CardListView extends ListView {

	private CardScrollCallback mCardScrollListener;
	private boolean mEnabled = true;
	private float xDistance, yDistance, xLast, yLast;

	public CardListView(Context context) {
		super(context);
	}

	public CardListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Distances add up over the whole gesture, starting from this down event.
				xDistance = yDistance = 0f;
				xLast = ev.getX();
				yLast = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!mEnabled) {
					return mEnabled;
				}
				final float curX = ev.getX();
				final float curY = ev.getY();
				xDistance += Math.abs(curX - xLast);
				yDistance += Math.abs(curY - yLast);
				xLast = curX;
				yLast = curY;

				// With more horizontal than vertical travel, e.g. 12 px across and 5 px down, the
				// list stops intercepting and onTouchEvent refuses events, leaving the gesture to
				// child views.
				if (xDistance > yDistance) {
					mEnabled = false;
					return mEnabled;
				} else if (yDistance > 20f){
					if (mCardScrollListener != null) {
						mEnabled = true;
						mCardScrollListener.onCardScroll();
					}
				}
				mEnabled = true;
				break;
			default:
				// Any action other than down or move sets mEnabled back to true, so the next
				// gesture starts enabled.
				mEnabled = true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return mEnabled ? super.onTouchEvent(ev) : false;
	}

	public void setCardScrollListener(CardScrollCallback listener) {
		mCardScrollListener = listener;
	}

	public void setScrollEnabled(boolean enabled) {
		mEnabled = enabled;
	}
}
