/*
 * The three setters change the state and call invalidate, and onDraw rebuilds one path across the
 * full width on every draw. While playing, each frame advances the phase by 0.5 rad and asks for
 * the next frame 40 ms later, about 25 frames a second. stopWave ends that chain, and the next
 * draw is flat.
 */
package comm.cchong.Measure.listening;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.BreathRatePro.R;

/**
 * The tone being played, drawn as a sine wave: flat when silent, moving while the tone plays; the
 * higher the frequency, the more periods across the view (from 1 at 20 Hz to 10 at 20000 Hz).
 */
public class SineWave extends View {

    private static final long FRAME_MS = 40;

    private int mFrequency = ListenMeasureFragment.maxFrequency;
    private boolean mPlaying = false;
    private float mPhase = 0;
    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();

    public SineWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(getResources().getColor(R.color.pedometer_red));
    }

    public void setFrequency(int frequency) {
        mFrequency = frequency;
        invalidate();
    }

    public void playWave() {
        mPlaying = true;
        invalidate();
    }

    public void stopWave() {
        mPlaying = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        float mid = getHeight() / 2f;
        // Peaks reach 80% of half the height; zero amplitude draws the flat line.
        float amplitude = mPlaying ? mid * 0.8f : 0;
        // Example: 20 Hz gives 1 period and 20000 Hz gives 1 + 9 = 10. About 632 Hz, halfway on
        // the log scale, gives 5.5.
        double periods = 1 + 9 * Math.log10(mFrequency / 20.0) / 3;
        mPath.reset();
        for (int x = 0; x <= w; x += 2) {
            // Subtracted because screen y grows downward, so positive sine values rise.
            float y = mid - amplitude * (float) Math.sin(2 * Math.PI * periods * x / w + mPhase);
            if (x == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        canvas.drawPath(mPath, mPaint);
        if (mPlaying) {
            mPhase += 0.5f;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
