/*
 * Snaps a horizontal scroller onto item boundaries after the user lets go. Touch events record
 * whether the gesture has ended, and scroll changes record the last scroll step. A snap runs when
 * the finger is up and the step is small, either right after release or as a fling slows. The
 * items are the children of the first child, and a flag allows one snap per gesture.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import comm.cchong.Common.Utility.DeviceInfo;

/**
 * 自动按照每item进行滚动
 */
public class AutoHorizontalScrollView extends HorizontalScrollView {

    private ViewGroup mViewRoot = null;

    private int mLastMoveX = 0;

    private boolean mIsTouchUp = false;

    private boolean mIsAutoScroll = false;

    private final int mWindowWidth;

    public AutoHorizontalScrollView(Context context) {
        super(context);

        mWindowWidth = DeviceInfo.getInstance(getContext()).getScreenWidth();
    }

    public AutoHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mWindowWidth = DeviceInfo.getInstance(getContext()).getScreenWidth();
    }

    public AutoHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mWindowWidth = DeviceInfo.getInstance(getContext()).getScreenWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This is only set after inflation from a layout; when the view is built in code it stays
        // null and no snapping happens.
        mViewRoot = (ViewGroup) getChildAt(0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        mLastMoveX = l - oldl;
        if (mIsTouchUp && Math.abs(mLastMoveX) < 20) {
            scrollToNearestItem();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mIsTouchUp = ev.getAction() == MotionEvent.ACTION_CANCEL
                || ev.getAction() == MotionEvent.ACTION_UP;
        if (!mIsTouchUp) {
            // Any event other than a release, such as a new press, clears the lock so that the
            // next release can snap again.
            mIsAutoScroll = false;
        }

        boolean consumer = super.onTouchEvent(ev);
        if (mIsTouchUp && Math.abs(mLastMoveX) < 5) {
            scrollToNearestItem();
        }

        return consumer;
    }

    public void scrollToNearestItem() {
        if (mViewRoot == null || mViewRoot.getChildCount() <= 0) {
            return;
        }
        // for the lock
        if(mIsAutoScroll) {
            return;
        }
        
        // The lock holds until the next touch, even if no branch below matches, so the
        // onScrollChanged calls caused by smoothScrollTo do not start another snap.
        mIsAutoScroll = true;
        int x = getScrollX();

        int totalWidth = mViewRoot.getPaddingLeft();
        int rightMargin = getPaddingLeft() + getPaddingRight();

        int maxWidth = mViewRoot.getWidth() + rightMargin;

        View lastChild = mViewRoot.getChildAt(mViewRoot.getChildCount() - 1);
        for (int i = 0; i < mViewRoot.getChildCount(); i++) {
            int childWidth = mViewRoot.getChildAt(i).getWidth();

            // Near the right end, once the right edge of the window passes the middle of the last
            // item, the view snaps to the end of the content.
            if (mWindowWidth + x > maxWidth - lastChild.getWidth() / 2) {
                smoothScrollTo(maxWidth - mWindowWidth, 0);
                invalidate();
                return;
            }

            // With 100px items and no padding, x = 130 is in the first half of item 1 and snaps
            // back to 100, while x = 170 snaps on to 200.
            if (x > totalWidth && x <= totalWidth + childWidth / 2) {
                smoothScrollTo(i == 0 ? 0 : totalWidth, 0);
                invalidate();
                return;
            }

            if (x > totalWidth + childWidth / 2 && x < totalWidth + childWidth) {
                smoothScrollTo(totalWidth + childWidth, 0);
                invalidate();
                return;
            }

            totalWidth += childWidth;
        }
    }
}
