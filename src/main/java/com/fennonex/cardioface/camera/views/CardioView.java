/*
 * Plots up to 256 supplied samples as a connected polyline, right-aligned in the view and
 * normalized to their peak absolute value. updateVisualizer stores the samples and invalidates,
 * and onDraw rebuilds the segment buffer mPoints and draws only its tail.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fennonex.cardioface.ColorIds;

import java.util.Arrays;

public class CardioView extends View {

	public CardioView(Context context) {
		super(context);

		mContext = context;
		init();
	}

	public CardioView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		init();
	}

	public CardioView(Context context, AttributeSet attrs, int defStyle) {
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
	private float[] mValues;
	private float[] mPoints;
	private Rect mRect = new Rect();
	private Paint mForePaint = new Paint();
	private Context mContext;

	
	private void init() {
		mValues = null;
		mForePaint.setStrokeWidth(dip2px(mContext,3));
		mForePaint.setAntiAlias(true);
		mForePaint.setColor(getResources().getColor(ColorIds.button_bkg_orange_solid_press));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);		
		
		if (mValues != null) {

			int width = getWidth();
			int height = getHeight();

			mRect.set(0, 0, width, height);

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
			for (int i = VALUE_NUM - mValues.length; i < VALUE_NUM - 1; i++) {
				// With n values, segment slots VALUE_NUM - n to 254 take values index and index+1;
				// e.g. 10 values fill slots 246 to 254.
				int index = i - (VALUE_NUM - mValues.length);

				mPoints[i * 4] = mRect.width() * i / (VALUE_NUM - 1);
				// Y is flipped so positive samples rise, and dividing by the peak keeps the line
				// within ±height/4 of the center; e.g. height 400 and a sample equal to the peak
				// give y = 200 - 100 = 100.
				mPoints[i * 4 + 1] = height / 2 - mValues[index] / max
						* center_heightf;
				mPoints[i * 4 + 2] = mRect.width() * (i + 1) / (VALUE_NUM - 1);
				mPoints[i * 4 + 3] = height / 2 - mValues[index + 1] / max
						* center_heightf;
			}

			// Draws only the last 4*n floats, so segments left from a longer earlier batch are not
			// shown.
			canvas.drawLines(
					Arrays.copyOfRange(mPoints,
							mPoints.length - 4 * mValues.length, mPoints.length),
					mForePaint);

		}        
    }

    public void updateVisualizer(float[] values) {
        
    	if (values.length > VALUE_NUM) {
    		mValues = Arrays.copyOf(values, VALUE_NUM);
    	} else {
    		mValues = values;
    	}
        
    	
        invalidate();
    }       
}
