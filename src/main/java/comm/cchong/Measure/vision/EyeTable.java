package comm.cchong.Measure.vision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;
import java.util.Timer;

/**
 * The whole acuity chart: one row per level from 3.0 (largest E) down to 5.2, each with its two
 * notations on the left. It scrolls like a page: the guide dragged beside it is its thumb, and where
 * the guide is let go (onDragRelease) the chart scrolls to, in mScrollSteps steps (EyeTableScrollTask,
 * EyeTableScrollHandler).
 */
public class EyeTable extends View {

    private static final int MAX_PER_ROW = 8;

    int mScrollOffset = 0;
    int mScrollDistance = 0;
    int mScrollSteps = 10;
    int mScrollStepCount = 0;
    int mContentHeight = 0;
    final Handler mHandler = new EyeTableScrollHandler(this);
    private Timer mTimer;

    private final Paint mPaint = new Paint();
    private final Paint mTextPaint = new Paint();

    public EyeTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xff000000);
        mTextPaint.setColor(0xff888888);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    private float rowSize(int level) {
        return Math.min(EyeItem.sizeOfLevel(getContext(), level), getWidth() / 3f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int height = 0;
        for (int level = 0; level < EyeItem.LEVEL_COUNT; level++) {
            height += (int) (rowSize(level) * 1.5f + mTextPaint.getTextSize());
        }
        mContentHeight = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelWidth = mTextPaint.measureText("5.2 1.5 ");
        float top = -mScrollOffset;
        for (int level = 0; level < EyeItem.LEVEL_COUNT; level++) {
            float size = rowSize(level);
            float rowHeight = size * 1.5f + mTextPaint.getTextSize();
            int index = EyeItem.LEVEL_COUNT - 1 - level;
            float cy = top + rowHeight / 2;
            canvas.drawText(VisionValueFragment.mTableDashu[index] + " " + VisionValueFragment.mTableXiaoshu[index],
                    0, cy, mTextPaint);
            int count = (int) Math.min(Math.min(level / 3 + 1, MAX_PER_ROW), (getWidth() - labelWidth) / (size * 2));
            Random directions = new Random(level);
            float step = (getWidth() - labelWidth) / Math.max(count, 1);
            for (int i = 0; i < count; i++) {
                EyeItem.drawE(canvas, mPaint, labelWidth + step * (i + 0.5f), cy, size, directions.nextInt(4));
            }
            top += rowHeight;
        }
    }

    /** The guide was let go at the screen's y: scroll the chart to the same place of its length. */
    public void onDragRelease(int rawY) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float fraction = Math.max(0, Math.min(1, (rawY - location[1]) / (float) Math.max(getHeight(), 1)));
        int target = (int) (fraction * Math.max(0, mContentHeight - getHeight()));
        stopScroll();
        mScrollDistance = target - mScrollOffset;
        mScrollStepCount = 0;
        mTimer = new Timer();
        mTimer.schedule(new EyeTableScrollTask(this), 0, 20);
    }

    public void stopScroll() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
