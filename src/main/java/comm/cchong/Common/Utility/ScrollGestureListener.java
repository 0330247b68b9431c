/*
 * Touch listener that passes a gesture's events to a GestureDetectorCompat until the gesture is
 * classified. Once movement passes the touch slop, a mainly horizontal drag sets status to success
 * and calls onScrollRight; otherwise status becomes failed and the detector stops receiving
 * events. Each ACTION_DOWN resets status. After success, each later event is rewritten to
 * ACTION_CANCEL, and onTouch returns false so the view still receives events.
 */
package comm.cchong.Common.Utility;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

	private final static int STATUE_INIT = 0;
	protected final static int STATUE_SUCCESS = 1;

	private final static int STATUS_FAILD = 2;

	private ViewConfiguration viewConfiguration;

	private GestureDetectorCompat detector;

	protected int status;

	public ScrollGestureListener(final Context activity) {

		detector = new GestureDetectorCompat(activity, this);

		status = STATUE_INIT;

		viewConfiguration = ViewConfiguration.get(activity);
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		// Returning true lets the detector go on to report scrolls for this gesture.
		return true;
	}

	protected final void onScrollRight(MotionEvent e) {

	}

	/*
	 * 判断是否为横向滑动
	 */
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean result = false;
		final int minX = (int) Math.abs(e2.getX() - e1.getX());
		final int minY = (int) Math.abs(e2.getY() - e1.getY());

		if (minX >= viewConfiguration.getScaledTouchSlop() || minY >= viewConfiguration.getScaledTouchSlop()) {
			// Equal horizontal and vertical distances count as not horizontal.
			if (minX > minY) {
				status = STATUE_SUCCESS;
				new StringBuilder().append(minX);
				onScrollRight(e1);
				result = true;
			} else {
				status = STATUS_FAILD;
			}

		}

		return result;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			status = STATUE_INIT;
			break;
		}

		if (status == STATUE_INIT) {
			detector.onTouchEvent(event);
		}

		if (status == STATUE_SUCCESS) {
			event.setAction(MotionEvent.ACTION_CANCEL);
		}

		return false;
	}
}
