/*
 * Draws one stroked arc that fills the view's bounds, running clockwise from a start angle to an
 * end angle, with colour, width and both angles read from layout attributes by parseAttr. animate
 * and animateNew save the current stroke width and colour, then start a ValueAnimator whose update
 * listener is given this view; below API 11 they set the final angles at once instead.
 * stopAnimation cancels the latest animator and writes the saved width and colour back. The
 * setters only store values, so a change appears after the next invalidate.
 */
package com.fennonex.cardioface.camera.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fennonex.cardioface.StyleableIds;

/**
 * A View to represent an Arc.
 */
public class ArcView extends View {

    private int mStrokeColor = Color.BLACK;

    /**
     * Copies of the stroke colour and width, taken at the start of each animate or animateNew call
     * and written back by restore_StrokeWidth.
     */
    int mStrokeColor_bak = Color.BLACK;
    float  mStrokeWidth_bak = 1;
    private float mStrokeWidth = 1;
    /**
     * The start angle is kept in [0, 360) by setDegreeFrom, while the end angle is kept in [0,
     * 360], so 360 survives as its own value.
     */
    private int mDegreeFrom = 0;
    private int mDegreeTo = 360;


    /**
     * Holds only the animator from the latest animate or animateNew call; assigning a new one does
     * not cancel an earlier one that is still running.
     */
    private Animator mAnimator;
    private RectF mRectF;

    private Paint mPaint;

    /**
     * Package-visible state that animateNew resets to 0 and true on each start; nothing in this
     * class reads it.
     */
    int mStrokeWidthFlashIdx = 0;

    boolean bAdd = true;


    final int colorAdd[] = {0x00020000, 0x00040000,
            0x00060000, 0x00080000};


    public ArcView(Context context) {
        super(context);
        mRectF = new RectF();
        mPaint = new Paint();
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRectF = new RectF();
        mPaint = new Paint();
        parseAttr(attrs);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRectF = new RectF();
        mPaint = new Paint();
        parseAttr(attrs);
    }

    private void parseAttr(AttributeSet attrs) {
        // Defaults apply when an attribute is absent: black, 1 px, 0 and 360 degrees, which draws
        // a full circle. The TypedArray has to be recycled after the last read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.ArcView);
        setStrokeColor(a.getColor(StyleableIds.ArcView_strokeColor, Color.BLACK));
        setStrokeWidth(a.getDimensionPixelSize(StyleableIds.ArcView_strokeWidth, 1));
        setDegreeFrom(a.getInt(StyleableIds.ArcView_fromDegree, 0));
        mDegreeTo = a.getInt(StyleableIds.ArcView_toDegree, 360);
        setDegreeTo(mDegreeTo);
        a.recycle();
    }

    @TargetApi(11)
    public void animate(int fromDegreeFrom, int fromDegreeTo, int toDegreeFrom, int toDegreeTo, long duration) {
        animate(fromDegreeFrom, fromDegreeTo, toDegreeFrom, toDegreeTo, duration, null);
    }


    @TargetApi(11)
    public void animate(int fromDegreeFrom, int fromDegreeTo, int toDegreeFrom, int toDegreeTo, long duration, Animator.AnimatorListener listener) {
        if (Build.VERSION.SDK_INT >= 11) {
            mStrokeWidth_bak = this.mStrokeWidth;
            mStrokeColor_bak = this.mStrokeColor;
            // The start point carries (fromDegreeFrom, toDegreeFrom) and the end point
            // (fromDegreeTo, toDegreeTo), so x moves the start angle and y the end angle; the
            // fallback branch jumps to exactly that end point.
            ValueAnimator animator = ValueAnimator.ofObject(new PointEvaluator(),new Point(fromDegreeFrom, toDegreeFrom),new Point(fromDegreeTo,toDegreeTo));
            animator.addUpdateListener(new ArcDegreeUpdater(this));
            animator.setDuration(duration);
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.start();
            mAnimator = animator;

        } else {
            setDegreeFrom(fromDegreeTo);
            setDegreeTo(toDegreeTo);
            invalidate();
        }

    }
    @TargetApi(11)
    public void animateNew(int fromDegreeFrom,  int toDegreeTo, long duration, Animator.AnimatorListener listener) {
        if (Build.VERSION.SDK_INT >= 11) {

            mStrokeWidth_bak = this.mStrokeWidth;
            mStrokeColor_bak = this.mStrokeColor;
            mStrokeWidthFlashIdx = 0;
            bAdd = true;

            // A single int runs from fromDegreeFrom to toDegreeTo, while the start angle is pinned
            // at fromDegreeFrom before the animator starts.
            ValueAnimator animator = ValueAnimator.ofInt(fromDegreeFrom, toDegreeTo);
            animator.addUpdateListener(new ArcViewFlashListener(this));
            setDegreeFrom(fromDegreeFrom);

            animator.setDuration(duration);
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.start();
            mAnimator = animator;

        } else {
            // This fallback sets only the end angle, so the start angle keeps its earlier value.
            setDegreeTo(toDegreeTo);
            invalidate();
        }

    }

    public int getDegreeFrom(){
        return mDegreeFrom;
    }

    public int getDegreeTo(){
        return mDegreeTo;
    }

    public int getStrokeColor(){
        return mStrokeColor;
    }

    public float getStrokeWidth(){
        return mStrokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);
        mPaint.setColor(mStrokeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mStrokeColor);
        // A stroke is centred on its path, so insetting the oval by half the width keeps the whole
        // stroke inside the view.
        mRectF.left = mStrokeWidth / 2;
        mRectF.top = mStrokeWidth / 2;
        mRectF.right = getWidth() - mStrokeWidth / 2;
        mRectF.bottom = getHeight() - mStrokeWidth / 2;
        mPaint.setStrokeWidth(mStrokeWidth);

        // The sweep is the clockwise gap from start to end, lifted into (0, 360]: from 300 to 60
        // gives -240, then 120; equal angles give 0, then 360, a full ring.
        int mDegreeConvert = mDegreeTo - mDegreeFrom;
        while (mDegreeConvert <= 0) {
            mDegreeConvert += 360;
        }

        canvas.drawArc(mRectF, mDegreeFrom, mDegreeConvert, false, mPaint);
    }
    @TargetApi(11)
    public void restore_StrokeWidth() {
        setStrokeWidth(mStrokeWidth_bak);
        setStrokeColor(mStrokeColor_bak);
    }
    public void setDegreeFrom(int degreeFrom) {
        // Java's % keeps the sign of the dividend, so -450 becomes -90 here and the loop lifts it
        // to 270.
        mDegreeFrom = (degreeFrom % 360); //less than 360
        while (mDegreeFrom < 0)
            mDegreeFrom += 360; //but with 0 <=
    }

    /**
     * Values are folded into [0, 360] rather than reduced modulo 360, so 720 becomes 360 and -30
     * becomes 330.
     */
    public void setDegreeTo(int toDegreeTo) {
        mDegreeTo = toDegreeTo;
        while (mDegreeTo < 0)
            mDegreeTo += 360; //but with 0 <=

        while (mDegreeTo > 360)
            mDegreeTo -= 360; //but with 360 >=
    }

    public void setStrokeColor(int mStrokeColor) {
        this.mStrokeColor = mStrokeColor;
    }

    public void setStrokeWidth(float mStrokeWidth) {
        this.mStrokeWidth = mStrokeWidth;
    }

    /**
     * The saved values are restored only when an animator exists. Restoring after cancel means
     * they replace whatever was in place when it stopped. Nothing here calls invalidate.
     */
    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            restore_StrokeWidth();
        }
        mAnimator = null;
    }

}
