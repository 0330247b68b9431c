/*
 * Callback contract that hands a MotionEvent to the implementer.
 */
package comm.cchong.Common.Widget;

import android.view.MotionEvent;

public abstract interface OnTouchEventListener
{
	public abstract void onTouchEvent(MotionEvent paramMotionEvent);
}
