/*
 * Draws 144 short ring segments and lights the ones that fall within mIndexSweep cells after
 * mIndexStart, wrapping past the last cell. setIndexStart repaints at once. setIndexProcess
 * animates a count from 0 to its target over one second, with a PedometerArcAnimatorListener
 * attached.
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
 * A ring of 144 cells (2.5 degrees each, cell 0 at 12 o'clock, clockwise). setIndexProcess(n) lights n cells from
 * the start index on, one after another.
 */
public class PedometerArcView extends View {
    private static final int CELLS = 144;
    private static final float CELL_DEGREES = 360f / CELLS;
    private static final int CELL_COLOR = 0xffe8e8e8;
    private static final int LIGHT_COLOR = 0xffff6f4f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mIndexStart;
    int mIndexSweep;

    public PedometerArcView(Context context) {
        super(context);
    }

    public PedometerArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexStart(int indexStart) {
        mIndexStart = indexStart;
        invalidate();
    }

    public void setIndexProcess(int indexProcess) {
        // Each call starts again from 0, so the lit run regrows from the start cell instead of
        // extending from the current count.
        ValueAnimator animator = ValueAnimator.ofInt(0, indexProcess);
        animator.addUpdateListener(new PedometerArcAnimatorListener(this));
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        for (int i = 0; i < CELLS; i++) {
            // The offset counts cells clockwise from the start, with wrapping: with start 140,
            // cell 2 has offset 6 and is lit once mIndexSweep is 7 or more.
            int offset = (i - mIndexStart + CELLS) % CELLS;
            mPaint.setColor(offset < mIndexSweep ? LIGHT_COLOR : CELL_COLOR);
            // Each segment covers 60% of its 2.5-degree slot, which leaves gaps between cells; -90
            // puts cell 0 at 12 o'clock.
            canvas.drawArc(mRect, -90 + i * CELL_DEGREES, CELL_DEGREES * 0.6f, false, mPaint);
        }
    }
}
