/*
 * ScrollView that intercepts a touch stream only when its own logic wants to and the gesture
 * detector sees a mostly vertical scroll, so sideways drags stay with child views; fading edges
 * are turned off.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class YScrollView extends ScrollView {
	private GestureDetector mGestureDetector;
	private View.OnTouchListener mGestureListener;
	public YScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		  mGestureDetector = new GestureDetector(context, new HorizontalScrollGestureListener());
	        setFadingEdgeLength(0);
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the gesture detector only receives events that the superclass
        // already chose to intercept.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }
	
    
    
}
