/*
 * Scroll view that, once per touch gesture, reports the first vertical drag of more than 10 px to
 * a CalenderExpandCallback. A downward pull while scrolled within 15 px of the top calls OnExpand,
 * and any other such drag calls OnUnexpand. Every event is still passed to ScrollView, so normal
 * scrolling continues.
 */
package comm.cchong.DataRecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ExpandScrollView extends ScrollView {

	private int mLastMotionY = -1;
	private boolean mbProcessed = false;
	private CalenderExpandCallback mListener = null;

	public ExpandScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandScrollView(Context context) {
		super(context);
	}
	
	
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            	
                mLastMotionY = (int) ev.getY();
                mbProcessed = false;

        		new StringBuilder("mLastMotionY = ").append(mLastMotionY);
        		
                break;

            case MotionEvent.ACTION_MOVE:
            	final int y = (int) ev.getY();
            	// -1 means there is no anchor yet, as after a release or when no ACTION_DOWN
            	// reached this view; the first move then becomes the anchor.
            	if (mLastMotionY == -1)
            	{
            		mLastMotionY = y;
            		mbProcessed = false;
            	}
            	// A negative value means the finger moved down: anchor 100 and current 130 give
            	// -30.
            	final int deltaY = mLastMotionY - y;
            	
        		new StringBuilder("getScrollY() = ").append(getScrollY());
            	
            	// mbProcessed is set only when a listener exists, so without one every move is
            	// checked again.
            	if (Math.abs(deltaY) > 10 && ! mbProcessed)
            	{
            		if (mListener != null)
            		{
            			if (deltaY < 0 && getScrollY() < 15)
            			{
            				mListener.OnExpand();
            			}
            			else
            			{
            				mListener.OnUnexpand();
            			}
            			mbProcessed = true;
            		}
            	}
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                mLastMotionY = -1;
                break;
        }

        return super.onTouchEvent(ev);
    }


	public void setExpandListener(CalenderExpandCallback listener) {
		this.mListener = listener;
	}
}
