/*
 * A ViewPager that ignores touch while mBlocked is true, which is the default. Both touch hooks
 * then return false without reaching the pager, so drags neither change pages nor get consumed.
 * setLockedFlg(false) restores normal swiping.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockTouchViewPage extends ViewPager {
	
	/**
	 * Public, so it can be flipped directly as well as through setLockedFlg; it is read on every
	 * touch event.
	 */
	public boolean mBlocked = true;
	
	public LockTouchViewPage(Context context) {
		super(context);
	}

	public LockTouchViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return mBlocked ? false : super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return mBlocked ? false : super.onTouchEvent(ev);
	}

	public void setLockedFlg(boolean value){
		this.mBlocked = value;
	}
	
}
