/*
 * Reports a scroll as handled only when its vertical distance is larger than its horizontal
 * distance, so mostly sideways drags return false.
 */
package comm.cchong.Common.Widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener
{
	public final boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float f1, float f2)
	{
		return Math.abs(f2) > Math.abs(f1);
	}
}
