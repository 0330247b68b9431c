/*
 * updateVisualizer writes each level into a 64-slot ring buffer and redraws. onDraw draws the
 * newest levels, up to 64, as bars, right-aligned and oldest first.
 */
package comm.cchong.Measure.lungsbreathe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.BreathRatePro.R;

/**
 * The loudness of the microphone as bars, newest on the right (levels in dB, 0 .. about 90).
 */
public class SoundWaveView extends View {

    private static final int VALUE_NUM = 64;
    private static final float MAX_LEVEL = 90f;

    private final int[] mLevels = new int[VALUE_NUM];
    private int mCount = 0;
    private final Paint mPaint = new Paint();

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
    }

    public void updateVisualizer(int level) {
        // mCount % 64 gives the slot to overwrite, so the 65th level replaces the first.
        mLevels[mCount % VALUE_NUM] = level;
        mCount++;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = Math.min(mCount, VALUE_NUM);
        float barWidth = (float) getWidth() / VALUE_NUM;
        int height = getHeight();
        for (int i = 0; i < n; i++) {
            // Example: after 70 updates n = 64, so the bars read slots 6 .. 63 then 0 .. 5. After
            // 10 updates they start at bar 54.
            int level = mLevels[(mCount - n + i) % VALUE_NUM];
            // Levels above 90 are clipped to full height.
            float barHeight = Math.min(level, MAX_LEVEL) * height / MAX_LEVEL;
            float left = (VALUE_NUM - n + i) * barWidth;
            canvas.drawRect(left, height - barHeight, left + barWidth * 0.7f, height, mPaint);
        }
    }
}
