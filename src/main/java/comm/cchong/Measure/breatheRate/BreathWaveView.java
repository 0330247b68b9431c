/*
 * Plots incoming breath samples as a scrolling line and counts how many times the signal rises and
 * stays above a threshold. updateVisualizer appends a sample and requests a redraw. onDraw draws
 * at most the latest 512 samples across the full width. getWaveNumber scans the whole stored list
 * on each call. clearData empties the list and zeroes the reused point buffer.
 */
package comm.cchong.Measure.breatheRate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BreathWaveView extends View
{
    private Context mContext;

    /**
     * Number of samples drawn at once.
     */
    private int VALUE_NUM = 512;
    private ArrayList<Float> mDataList = new ArrayList<Float>(VALUE_NUM);

    private Rect mRect = new Rect();
    private Paint mForePaint = new Paint();

    /**
     * Segment buffer reused across draws, holding four floats (x1, y1, x2, y2) for each segment.
     */
    private float[] mPoints;

    /**
     * Starts at 128 and only moves down, to the smallest sample seen; clearData leaves it
     * unchanged.
     */
    private float mBaseValue = 128;

    public BreathWaveView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public BreathWaveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BreathWaveView(Context context)
    {
        super(context);
        mContext = context;
        init();
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 2 gives 6.5, which truncates to 6, and at
        // density 1.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    private void init()
    {
        mForePaint.setStrokeWidth(dip2px(mContext, 3f));
        mForePaint.setAntiAlias(true);
        mForePaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
    }

    public void clearData() {
        mDataList.clear();
        if(mPoints != null && mPoints.length > 1) {
            for (int i = 0; i < mPoints.length; i++)
                mPoints[i] = 0;
        }
    }

    public int getWaveNumber() {

        int num = 0;

        // With fewer than 10 samples it returns 0 before any threshold is computed.
        if( mDataList.size() < 10)
            return 0;

        //update base value.
        for( int i=0; i<mDataList.size(); i++) {
            if( mBaseValue > mDataList.get(i) )
                mBaseValue = mDataList.get(i);
        }
        // The threshold is 1.7 times the lowest sample and never below 10: a lowest sample of 20
        // gives 34, while one of 4 gives 6.8, which is raised to 10.
        float bound = mBaseValue * 1.7f;
        if( bound < 10)
            bound = 10;


        // Walks the samples as a two-state machine, where a wave counts when a run above the
        // threshold ends after more than 10 counted samples.
        int state = 0; // 0 bottom; 1 top.
        int count = 0;

        if( mDataList.get(0) > bound ) {
            state = 1;
        }

        for(int i=0; i<mDataList.size(); i++) {

            if(state == 1) {
                if( mDataList.get(i) > bound )
                    count++;
                else {
                    // Example with bound 34: a sample at 40 switches to state 1, eleven more above
                    // 34 make count 11, and a following sample at 30 adds one wave. A run still
                    // above the bound at the end of the list is not counted.
                    if(count > 10)
                        num++;
                    state = 0;
                    count = 0;
                }
            } else if(state == 0) {
                if(  mDataList.get(i) < bound)
                    continue;
                else
                    state = 1;
            }
        }

        return num;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if( mDataList.size() <= 0 )
            return;

        StringBuffer logValues = new StringBuffer(4*1024);
        for(int i=0; i<mDataList.size(); i++)
        {
            logValues.append(mDataList.get(i));
            logValues.append("    ");
        }
        new StringBuilder("logValues = ").append(logValues.toString());

        int ww = getWidth();
        int wh = getHeight();


        mRect.set(0, 0, ww, wh);

        if( mPoints == null || mPoints.length < VALUE_NUM*4 )
            mPoints  = new float[VALUE_NUM*4];

        int start = 0;
        // When more than 512 samples are stored, start moves to the first of the latest 512.
        while( (start+VALUE_NUM) < mDataList.size() )
            start = (int) (mDataList.size()-VALUE_NUM);

        for (int i = start; i < start + VALUE_NUM-1 && i < mDataList.size()-1; i++)
        {
            int idx = i - start;
            // x spreads 511 segments over the width, and y puts 0 at the bottom and 128 at the
            // top, so a value of 64 on a 200 px high view lands at 100.
            mPoints[ idx * 4] = mRect.width()*idx / (VALUE_NUM-1);
            mPoints[ idx * 4+1] = mRect.height() - mDataList.get(i) * mRect.height() / 128 ;
            mPoints[ idx * 4+2] = mRect.width()*(idx + 1) / (VALUE_NUM-1);
            mPoints[ idx * 4 +3] = mRect.height() - mDataList.get(i + 1) * mRect.height()/ 128 ;
        }
        // drawLines reads the buffer in groups of four floats, each group being one segment.
        canvas.drawLines( Arrays.copyOfRange(mPoints, 0, mPoints.length) , mForePaint);
    }


    public void updateVisualizer(float value)
    {
        mDataList.add(value);

        // Only schedules a redraw; the list keeps every sample until clearData is called.
        invalidate();
    }

}
