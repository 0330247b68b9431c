/*
 * Draws a grey full ring with a green arc over it that starts at mDegreeFrom and spans sweepAngle.
 * The setters recompute the span at once. start() animates the span from 0 to the full difference
 * with an ArcViewNewSweepListener attached. clear() cancels any animation and empties the arc, and
 * redraw() jumps straight to the full span.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc from degreeFrom to degreeTo (0 degrees at 3 o'clock, clockwise); start() grows the arc.
 */
public class ArcViewNew extends View implements ChartAnimator {
    private static final int RING_COLOR = 0xffe8e8e8;
    private static final int ARC_COLOR = 0xff3ec28f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Both ends start at -90, at 12 o'clock, so the arc stays empty until they are set.
     */
    private float mDegreeFrom = -90;
    private float mDegreeTo = -90;
    private long mDuration = 500;
    private ValueAnimator mAnimator;
    /**
     * The span actually drawn; it differs from mDegreeTo - mDegreeFrom during an animation or
     * after clear().
     */
    float sweepAngle;

    public ArcViewNew(Context context) {
        super(context);
    }

    public ArcViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegreeFrom(float degreeFrom) {
        mDegreeFrom = degreeFrom;
        // Example: from -90 to 90 gives 180, half the ring clockwise from 12 o'clock.
        sweepAngle = mDegreeTo - mDegreeFrom;
        invalidate();
    }

    public void setDegreeTo(float degreeTo) {
        mDegreeTo = degreeTo;
        sweepAngle = mDegreeTo - mDegreeFrom;
        invalidate();
    }

    @Override
    public void clear() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        sweepAngle = 0;
        invalidate();
    }

    @Override
    public void redraw() {
        sweepAngle = mDegreeTo - mDegreeFrom;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        mDuration = duration;
    }

    @Override
    public void start() {
        // A negative difference animates to a negative span, which Canvas draws counter-clockwise.
        mAnimator = ValueAnimator.ofFloat(0, mDegreeTo - mDegreeFrom);
        mAnimator.addUpdateListener(new ArcViewNewSweepListener(this));
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is one twelfth of the shorter side, and the rect is inset by half a stroke so
        // the ring stays inside the view: a 240 px view gets a 20 px stroke on a rect from 10 to
        // 230.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(RING_COLOR);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(ARC_COLOR);
        canvas.drawArc(mRect, mDegreeFrom, sweepAngle, false, mPaint);
    }
}
