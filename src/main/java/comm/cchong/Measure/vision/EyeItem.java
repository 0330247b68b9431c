package comm.cchong.Measure.vision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * One E of the acuity chart. Its level is the row of the chart: 0 is 3.0 (0.01), 22 is 5.2 (1.5), see
 * VisionValueFragment.mTableDashu / mTableXiaoshu read backwards. The E is drawn at the size that
 * subtends 5 arc-minutes x 10^(5.0 - row) at 40 cm, and faces one of 0 up, 1 left, 2 down, 3 right
 * (the directions of the answer buttons and swipes).
 */
public class EyeItem extends View {

    static final int LEVEL_COUNT = VisionValueFragment.mTableDashu.length;
    /** Height of an E of the 5.0 row: 5 arc-minutes at 40 cm, in mm. */
    private static final float MM_OF_5_0 = 0.58f;

    public int mCurLevel = 0;
    private int mDirection = 3;
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint();

    public EyeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xff000000);
    }

    /** Height in pixels of the E of a level. */
    static float sizeOfLevel(Context context, int level) {
        float pxPerMm = context.getResources().getDisplayMetrics().ydpi / 25.4f;
        return pxPerMm * MM_OF_5_0 * (float) Math.pow(10, (20 - level) / 10.0);
    }

    /** Draws an E of the given height centred at (cx, cy), its legs towards the direction. */
    static void drawE(Canvas canvas, Paint paint, float cx, float cy, float size, int direction) {
        float unit = size / 5;
        float left = cx - size / 2;
        float top = cy - size / 2;
        canvas.save();
        canvas.rotate(direction == 0 ? -90 : direction == 1 ? 180 : direction == 2 ? 90 : 0, cx, cy);
        canvas.drawRect(left, top, left + unit, top + size, paint);
        for (int bar = 0; bar < 5; bar += 2) {
            canvas.drawRect(left, top + bar * unit, left + size, top + (bar + 1) * unit, paint);
        }
        canvas.restore();
    }

    public boolean isRightAnswser(int direction) {
        return direction == mDirection;
    }

    public boolean isTheBossLevel() {
        return mCurLevel == LEVEL_COUNT - 1;
    }

    public void gradeLevel() {
        if (mCurLevel < LEVEL_COUNT - 1) {
            mCurLevel++;
        }
        newStep();
    }

    public void reduceLevel() {
        if (mCurLevel > 0) {
            mCurLevel--;
        }
        newStep();
    }

    public void gotoLevel(int level) {
        mCurLevel = Math.max(0, Math.min(level, LEVEL_COUNT - 1));
        newStep();
    }

    public void resetCheck() {
        newStep();
    }

    /** A new question: another direction than the last one. */
    public void newStep() {
        int direction = mRandom.nextInt(3);
        mDirection = direction >= mDirection ? direction + 1 : direction;
        invalidate();
    }

    /**
     * The acuity in decimal notation: of this level when it was passed, else of the level below
     * (the last one passed; the lowest one when there is none).
     */
    public String getResultStrXiaoshu(boolean passed) {
        int level = passed || mCurLevel == 0 ? mCurLevel : mCurLevel - 1;
        return String.valueOf(VisionValueFragment.mTableXiaoshu[LEVEL_COUNT - 1 - level]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(sizeOfLevel(getContext(), mCurLevel), Math.min(getWidth(), getHeight()));
        drawE(canvas, mPaint, getWidth() / 2f, getHeight() / 2f, size, mDirection);
    }
}
