/*
 * Plots a fixed 256-slot buffer of samples parsed from strings as a polyline normalized to the
 * buffer's peak absolute value. updateVisualizer writes values from slot 0 onward and adds to
 * mValuesLenth, and reset() zeroes both. onDraw spreads segments across the width using that
 * count.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fennonex.cardioface.ColorIds;

import java.util.ArrayList;
import java.util.Arrays;

public class WaveView extends View {

	public WaveView(Context context) {
		super(context);

		mContext = context;
		init();
	}

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		init();
	}

	public WaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public static int dip2px(Context context, float dpValue) {
		// change the unit from dip to px
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	
	private int VALUE_NUM = 256;
	/**
	 * Always 256 long; slots beyond the parsed values hold zero after construction or reset().
	 */
	private float[] mValues = new float[VALUE_NUM];
	/**
	 * Number of values written since the last reset(). onDraw draws nothing while it is zero and
	 * otherwise uses it as the x divisor.
	 */
	private int mValuesLenth = 0;
	
	private float[] mPoints;
	private Rect mRect = new Rect();
	private Paint mForePaint = new Paint();
	private Context mContext;

	
	private void init() {
		mForePaint.setStrokeWidth(dip2px(mContext,3));
		mForePaint.setAntiAlias(true);
		mForePaint.setColor(getResources().getColor(ColorIds.button_bkg_orange_solid_press));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);		
		
		if (mValues != null && mValuesLenth != 0) {

			int width = getWidth();
			int height = getHeight();

			mRect.set(0, 0, width, height);

			// The peak covers all 256 slots, including zeros that were never written.
			float max = 0;
			for (int i = 0; i < mValues.length; ++i) {
				if (Math.abs(mValues[i]) > max) {
					max = Math.abs(mValues[i]);
				}
			}

			/*
			 * if last mPoint array is null or the length is not ok, create a
			 * new array
			 */
			if (mPoints == null || mPoints.length < VALUE_NUM * 4) {
				mPoints = new float[VALUE_NUM * 4];
			}

			float center_heightf = height / 4;
			// In this version, it use 256 real time points to draw the wave
			for (int i = 0; i < VALUE_NUM - 1; i++) {
				// mValues.length equals VALUE_NUM, so index equals i.
				int index = i - (VALUE_NUM - mValues.length);

				// x = width * i / count in integer arithmetic; e.g. width 500 and count 250 put
				// slot 100 at x 200.
				mPoints[i * 4] = mRect.width() * i / (mValuesLenth);
				mPoints[i * 4 + 1] = height / 2 - mValues[index] / max
						* center_heightf;
				mPoints[i * 4 + 2] = mRect.width() * (i + 1) / (mValuesLenth);
				mPoints[i * 4 + 3] = height / 2 - mValues[index + 1] / max
						* center_heightf;
			}

			canvas.drawLines(
					Arrays.copyOfRange(mPoints, 0, mPoints.length),
					mForePaint);

		}        
    }
    
    public void reset() {
    	mValuesLenth = 0;
        for (int i = 0; i < VALUE_NUM; ++i) {
        	mValues[i] = 0;
        }
    }
    public void updateVisualizer(ArrayList<String> values) {  
    	
    	if (null == values || values.size() == 0) {
    		return;
    	}
    	
    	try {
    		// Each call overwrites from slot 0 but adds to mValuesLenth, so without reset() the
    		// count keeps growing across calls.
    		for (int i = 0; i < values.size() && i < VALUE_NUM; ++i) {
    			mValues[i] = Float.parseFloat(values.get(i));
    			
    			mValuesLenth++;
    		}
    		
    		invalidate();
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
        
    }       
}
