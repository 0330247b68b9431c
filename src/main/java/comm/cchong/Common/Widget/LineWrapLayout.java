/*
 * Arranges children into rows that wrap at the available width. Each child goes into the existing
 * row with the most free width that can still hold it, or starts a new row, so order across rows
 * can differ from child order. onMeasure measures children unconstrained, builds rows with
 * measureChildren and sizes itself from mMaxWidth and mMaxHeight. onLayout rebuilds the rows for
 * the final bounds and lets layoutChildren place them top to bottom. mLineList holds the rows and
 * is rebuilt on every pass.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import comm.cchong.resources.Styleables;

public class LineWrapLayout extends ViewGroup {
    /**
     * Rows from the last measureChildren call; layoutChildren relies on them being rebuilt first.
     */
    private ArrayList<LineInfo> mLineList = new ArrayList<LineInfo>();

    private int mHorizontalSpacing = 0;
    private int mVerticalSpacing = 0;
    /**
     * Content extent without padding, set by measureChildren and read by onMeasure.
     */
    private int mMaxWidth = 0;
    private int mMaxHeight = 0;

    public LineWrapLayout(Context context) {
        super(context);
    }

    public LineWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.LineWrapLayout);
        mHorizontalSpacing = a.getDimensionPixelSize(0, 0);
        mVerticalSpacing = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    public LineWrapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.LineWrapLayout);
        mHorizontalSpacing = a.getDimensionPixelSize(0, 0);
        mVerticalSpacing = a.getDimensionPixelSize(1, 0);
        a.recycle();

    }

    /**
     * Best-fit by most remaining space. With rows whose free widths are 50 and 120, a child of
     * width 40 and spacing 10 goes into the second row, leaving 70. It returns false when no row
     * has enough room, including when there are no rows. A successful placement grows the row
     * height to the tallest child.
     */
    private boolean accomodateChild(View view, int width, int height) {
        int emptiestLine = -1;

        // 找到最空的那一行
        for (int i = 0; i < mLineList.size(); i++) {
            LineInfo line = mLineList.get(i);

            if (line.freeWidth >= width) {
                // The strict comparison keeps the lowest-indexed row on ties.
                if ((emptiestLine < 0) || (line.freeWidth > mLineList.get(emptiestLine).freeWidth)) {
                    emptiestLine = i;
                }
            }
        }

        if (emptiestLine >= 0) {
            LineInfo line = mLineList.get(emptiestLine);

            if (height > line.height) {
                line.height = height;
            }

            line.freeWidth -= width;
            // Spacing is reserved after every child, so the next child fits only if it also leaves
            // room for this gap.
            line.freeWidth -= mHorizontalSpacing;
            line.childList.add(view);
        }

        return emptiestLine >= 0;
    }

    private void layoutChildren(int l, int t, int r, int b) {
        // l and t are in parent coordinates and are subtracted again below, so children receive
        // coordinates local to this view, starting at the padding.
        int xOffset = l + getPaddingLeft();
        int yOffset = t + getPaddingTop();
        int width = r - getPaddingRight();
        int height = b - getPaddingBottom();
        int top = yOffset;

        for (LineInfo line : mLineList) {
            int left = xOffset;

            for (View view : line.childList) {
                if (view.getVisibility() == View.GONE) {
                    continue;
                }

                LayoutParams params = view.getLayoutParams();
                int viewWidth = params.width;
                int viewHeight = params.height;

                // MATCH_PARENT and WRAP_CONTENT are negative, so those fall back to the measured
                // size; explicit sizes are used as given.
                if (viewWidth < 0) {
                    viewWidth = view.getMeasuredWidth();
                }

                if (viewHeight < 0) {
                    viewHeight = view.getMeasuredHeight();
                }
                // A lone child wider than the line is clipped to the available width.
                if (line.childList.size() == 1 && viewWidth > width - xOffset) {
                    view.layout(left - xOffset + getPaddingLeft(), top - yOffset + getPaddingTop(), width
                            - xOffset
                            + getPaddingLeft(), top + viewHeight - yOffset + getPaddingTop());
                } else {
                    view.layout(left - xOffset + getPaddingLeft(), top - yOffset + getPaddingTop(), left
                            + viewWidth
                            - xOffset + getPaddingLeft(), top + viewHeight - yOffset + getPaddingTop());
                    left += viewWidth + mHorizontalSpacing;
                }
            }

            // Rows stack by the tallest child in each row plus vertical spacing.
            top += line.height + mVerticalSpacing;
        }
    }

    /**
     * Rebuilds rows from scratch for the span l..r, skipping GONE children. Sizes come from
     * LayoutParams when they are non-negative and from the last measure otherwise.
     */
    private void measureChildren(int l, int t, int r, int b) {
        mLineList.clear();
        mMaxWidth = 0;
        mMaxHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            if (view.getVisibility() == View.GONE) {
                continue;
            }

            LayoutParams params = view.getLayoutParams();
            int width = params.width;
            int height = params.height;

            if (width < 0) {
                width = view.getMeasuredWidth();
            }

            if (height < 0) {
                height = view.getMeasuredHeight();
            }
            if (!accomodateChild(view, width, height)) {
                LineInfo line = new LineInfo();

                // A new row's free width is the inner width minus the child and one spacing. For
                // inner width 300, children of 100 and spacing 10 leave 190, then 80, so a third
                // child opens a new row. A child wider than the inner width leaves a negative free
                // width, and nothing joins its row.
                line.freeWidth = r - l - getPaddingLeft() - getPaddingRight() - width - mHorizontalSpacing;
                line.height = height;
                line.childList.add(view);
                mLineList.add(line);
            }

        }
        if (mLineList.size() == 0) {
            mMaxWidth = 0;
            mMaxHeight = 0;
        } else {
            // With several rows the whole span r - l counts as width.
            if (mLineList.size() > 1) {
                mMaxWidth = r - l;
            } else {
                mMaxWidth = (r - l - getPaddingLeft() - getPaddingRight());
                // With one row, the used width is inner width minus free width, including the
                // trailing spacing. One child of 100 with spacing 10 in 300 gives 110; a negative
                // free width is capped at the inner width.
                mMaxWidth = Math.min(mMaxWidth, (mMaxWidth - mLineList.get(0).freeWidth));
            }
            mMaxHeight = 0;

            for (int i = 0; i < mLineList.size(); i++) {
                mMaxHeight += mLineList.get(i).height;

                // Vertical spacing is added only between rows, not after the last one.
                if (i > 0) {
                    mMaxHeight += mVerticalSpacing;
                }
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt with the final bounds, since the measure pass computed them against the
        // measured width.
        measureChildren(l, t, r, b);
        layoutChildren(l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // A spec of 0 is UNSPECIFIED, so each child reports its natural size regardless of
            // this layout's width.
            getChildAt(i).measure(0, 0);
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Rows wrap at the width super.onMeasure chose. Under an UNSPECIFIED width spec this is
        // the minimum width, so each child can end up on its own row.
        measureChildren(0, 0, width, height);

        int desiredWidth = mMaxWidth + getPaddingLeft() + getPaddingRight();
        int desiredHeight = mMaxHeight + getPaddingTop() + getPaddingBottom();

        // EXACTLY keeps the spec size, AT_MOST takes the smaller of spec and content size, and
        // UNSPECIFIED takes the content size plus padding.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                width = Math.min(width, desiredWidth);
            } else {
                width = desiredWidth;
            }
        }

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, desiredHeight);
            } else {
                height = desiredHeight;
            }
        }

        setMeasuredDimension(width, height);

    }
}
