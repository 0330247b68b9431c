/*
 * Draws a blue horizontal center line and, over it, a red polyline of caller-supplied y offsets.
 * onLayout records the size used for the center line. Points sit at x = index, then the canvas is
 * shifted to the center and stretched so index 255 reaches the right edge.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RealTimeCurveView extends View {

	private static final String XINTAG = "GKP864";
	private int mBottom;
	private int mRight;
	private int mLeft;
	private int mTop;
	private float[] mRealTimeCurveData = new float[0];
	private int mCurveLength = 0;
	private Paint mPaint;

	private float mViewTotalHeight = 0.0f;
	private float mViewTotalWidth = 0.0f;

	public RealTimeCurveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mPaint.setColor(Color.RED);
		mPaint.setAntiAlias(false);
		
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(1);

	}

	/**
	 * update curve data
	 * 
	 * @param iCurveData
	 * @param iCurveLength
	 */
	public void setRealTimeCurveData(float[] iCurveData, int iCurveLength) {
		// The array is stored by reference, and iCurveLength must not exceed its length, because
		// onDraw reads entries 0 to iCurveLength - 1.
		mRealTimeCurveData = iCurveData;
		mCurveLength = iCurveLength;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.TRANSPARENT);

		mPaint.setColor(Color.BLUE);
		canvas.drawLine(0, mViewTotalHeight / 2.0f, mViewTotalWidth,
				mViewTotalHeight / 2.0f, mPaint);

		// At least two points are needed to form a line.
		if (null == mRealTimeCurveData || mCurveLength <= 1) {
			return;
		}
		Path path = new Path();
		path.moveTo(0, mRealTimeCurveData[0]);
		for (int i = 1; i < mCurveLength; i++) {
			path.lineTo(i, mRealTimeCurveData[i]);
		}
		// E.g. width 510 gives scaleX 2, so point 100 lands at x 200. Y values are not scaled:
		// they are pixel offsets from the center, positive downward.
		float scaleX = getWidth() / 255.f;
		canvas.translate(0, mViewTotalHeight / 2.0f);
		canvas.scale(scaleX, 1);
		mPaint.setColor(Color.RED);
		canvas.drawPath(path, mPaint);

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		mLeft = left;
		mTop = top;
		mRight = right;
		mBottom = bottom;
		mViewTotalHeight = mBottom - mTop;
		mViewTotalWidth = mRight - mLeft;
		StringBuilder sb = new StringBuilder();
		sb.append("RealTimeCurveView Height:").append(mViewTotalHeight)
				.append(" Width:").append(mViewTotalWidth);
		
	}
}
