package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fennonex.cardioface.ColorIds;

import java.util.ArrayList;

/**
 * The pulse wave of the blood-pressure measurement. Besides drawing the real-time curve it reads the wave
 * form value K = (mean - trough) / (peak - trough) of each pulse (one pulse runs from one upward zero
 * crossing of the band-passed curve to the next) and J, the share of the pulse spent rising to its peak.
 */
public class CardioExtraView extends View {

	private static final int VALUE_NUM = 256;

	/** pulse height at the start of the measurement and now */
	public float mHeight_begin, mHeight_end;
	/** K and J of the latest curve (noFill) and their means since resetValues() (FillN) */
	public float mValueK_noFill, mValueK_FillN;
	public float mValueJ_noFill, mValueJ_FillN, mValueJ_FillN_Curv;

	private float mKSum, mJSum;
	private int mCount;
	private float[] mValues;
	private final Paint mForePaint = new Paint();

	public CardioExtraView(Context context) {
		super(context);
		init();
	}

	public CardioExtraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CardioExtraView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mForePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
		mForePaint.setAntiAlias(true);
		mForePaint.setColor(getResources().getColor(ColorIds.button_bkg_orange_solid_press));
	}

	/** Forgets K, J and the heights (a new measurement starts). */
	public void resetValues() {
		mKSum = mJSum = 0;
		mCount = 0;
		mHeight_begin = mHeight_end = 0;
		mValueK_noFill = mValueK_FillN = 0;
		mValueJ_noFill = mValueJ_FillN = mValueJ_FillN_Curv = 0;
	}

	/** Forgets the curve. */
	public void clearCache() {
		mValues = null;
		invalidate();
	}

	/** Mean K since resetValues(); 0 while no pulse was seen. */
	public float getKValueAverge() {
		return mValueK_FillN;
	}

	/** The latest curve values, for the wave shown on the result page. */
	public ArrayList<String> getWavemValues() {
		ArrayList<String> list = new ArrayList<String>();
		if (mValues != null) {
			for (float v : mValues) {
				list.add(String.valueOf(v));
			}
		}
		return list;
	}

	public void updateVisualizer(float[] values) {
		int n = Math.min(values.length, VALUE_NUM);
		mValues = new float[n];
		System.arraycopy(values, values.length - n, mValues, 0, n);
		measure(mValues);
		invalidate();
	}

	private void measure(float[] v) {
		float k = 0, j = 0, h = 0;
		int pulses = 0;
		int start = -1;
		for (int i = 1; i < v.length; i++) {
			if (v[i - 1] < 0 && v[i] >= 0) {
				if (start >= 0 && i - start >= 3) {
					float min = v[start], max = v[start], sum = 0;
					int top = start;
					for (int p = start; p < i; p++) {
						sum += v[p];
						min = Math.min(min, v[p]);
						if (v[p] > max) {
							max = v[p];
							top = p;
						}
					}
					if (max > min) {
						k += (sum / (i - start) - min) / (max - min);
						j += (float) (top - start) / (i - start);
						h += max - min;
						pulses++;
					}
				}
				start = i;
			}
		}
		if (pulses == 0) {
			return;
		}
		mValueK_noFill = k / pulses;
		mValueJ_noFill = j / pulses;
		mHeight_end = h / pulses;
		if (mCount == 0) {
			mHeight_begin = mHeight_end;
		}
		mCount++;
		mKSum += mValueK_noFill;
		mJSum += mValueJ_noFill;
		mValueK_FillN = mKSum / mCount;
		mValueJ_FillN = mValueJ_FillN_Curv = mJSum / mCount;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mValues == null || mValues.length < 2) {
			return;
		}
		float max = 0;
		for (float v : mValues) {
			max = Math.max(max, Math.abs(v));
		}
		if (max == 0) {
			return;
		}
		float w = getWidth(), mid = getHeight() / 2f, scale = getHeight() / 4f / max;
		for (int i = 0; i < mValues.length - 1; i++) {
			canvas.drawLine(w * i / (VALUE_NUM - 1), mid - mValues[i] * scale,
					w * (i + 1) / (VALUE_NUM - 1), mid - mValues[i + 1] * scale, mForePaint);
		}
	}
}
