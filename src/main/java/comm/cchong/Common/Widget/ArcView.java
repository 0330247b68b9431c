/*
 * Draws one stroked arc inside its own bounds, between a start angle and an end angle, with
 * colour, width and angles taken from layout attributes or setters. The setters normalise the
 * angles, and onDraw turns them into a positive sweep. The animate overloads tween both angles as
 * one Point, with x for the start angle and y for the end angle. Below API 11 they set the final
 * angles at once instead.
 */
package comm.cchong.Common.Widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.resources.Styleables;

/**
 * Draw arc around myself
 */
public class ArcView extends View {

    private int mStrokeColor = 0xff000000;

    private float mStrokeWidth = 1;

    private int mDegreeFrom = 0, mDegreeTo = 360;

    private Paint mPaint = new Paint();

    private RectF mRectF = new RectF();

    public ArcView(Context context) {
        super(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);

        parseAttr(attrs);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        parseAttr(attrs);
    }

    private void parseAttr(AttributeSet attrs) {
        // Attributes are read by index, so the entries of Styleables.ArcView must stay in the
        // order colour, width, start angle, end angle.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.ArcView);

        setStrokeColor(a.getColor(0, 0xff000000));
        setStrokeWidth(a.getDimensionPixelSize(1, 1));
        setDegreeFrom(a.getInt(2, 0));
        setDegreeTo(a.getInt(3, 360));

        a.recycle();
    }

    @TargetApi(11)
    public void animate(int degreeFrom, int degreeTo, int fromFrom, int toTo, long duration) {
        animate(degreeFrom, degreeTo, fromFrom, toTo, duration, null);
    }

    @TargetApi(11)
    public void animate(int degreeFrom, int degreeTo, int toFrom, int toTo, long duration,
            Animator.AnimatorListener listener) {
        if (Build.VERSION.SDK_INT >= 11) {
            // The start Point is (degreeFrom, toFrom) and the end Point is (degreeTo, toTo), so x
            // moves the start angle from degreeFrom to degreeTo while y moves the end angle from
            // toFrom to toTo.
            ValueAnimator animator = ValueAnimator.ofObject(new PointEvaluator(), new Point(
                    degreeFrom, toFrom), new Point(degreeTo, toTo));
            animator.addUpdateListener(new ArcDegreeUpdater(this));
            animator.setDuration(duration);
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.start();
        } else {
            setDegreeFrom(degreeTo);
            setDegreeTo(toTo);
            invalidate();
        }
    }

    public int getDegreeFrom() {
        return mDegreeFrom;
    }

    public int getDegreeTo() {
        return mDegreeTo;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);
        mPaint.setColor(mStrokeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mStrokeColor);

        // The oval is inset by half the stroke width on every side because a stroke is centred on
        // its path; without the inset, the outer half of the stroke would be clipped at the view
        // edges.
        mRectF.left = mStrokeWidth / 2;
        mRectF.top = mStrokeWidth / 2;
        mRectF.right = getWidth() - mStrokeWidth / 2;
        mRectF.bottom = getHeight() - mStrokeWidth / 2;

        mPaint.setStrokeWidth(mStrokeWidth);

        int sweepAngle = mDegreeTo - mDegreeFrom;
        // The sweep is forced into (0, 360]: going from 270 to 90 gives -180, which is raised to
        // 180, and equal angles give 0, which is raised to a full 360 circle.
        while (sweepAngle <= 0) {
            sweepAngle += 360;
        }

        canvas.drawArc(mRectF, mDegreeFrom, sweepAngle, false, mPaint);
    }

    public void setDegreeFrom(int degree) {
        // The start angle lands in [0, 360); -30 % 360 is -30 in Java, which the loop lifts to
        // 330.
        this.mDegreeFrom = degree % 360;
        while (this.mDegreeFrom < 0) {
            this.mDegreeFrom += 360;
        }
    }

    public void setDegreeTo(int degree) {
        // The end angle lands in [0, 360], so 360 stays a full turn; -30 becomes 330 and 720 drops
        // to 360.
        this.mDegreeTo = degree;
        while (this.mDegreeTo < 0) {
            this.mDegreeTo += 360;
        }

        while (this.mDegreeTo > 360) {
            this.mDegreeTo -= 360;
        }
    }

    public void setStrokeColor(int strokeColor) {
        this.mStrokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.mStrokeWidth = strokeWidth;
    }
}
