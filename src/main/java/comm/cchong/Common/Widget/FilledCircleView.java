/*
 * Draws a circle split by a chord into a filled segment and an empty remainder, where the fill
 * percentage sets how high the filled segment reaches across the diameter, like a liquid level.
 * Colors, percentage and offset come from XML attributes or the setters. onDraw turns the
 * percentage into a sweep angle centered on the offset degree and paints two arcs. animate stores
 * the colors and offset, then runs a ValueAnimator whose FillUpdateListener is handed this view;
 * below API 11 it jumps straight to the target value.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.resources.Styleables;

/**
 * 可动画的扇形/圆形图形
 *
 */
public class FilledCircleView extends View {
	
	// subclass to have a separated style can derive from this,
	// and but other to custom with Java. 
	protected int mFillColor = 0xff000000;
	protected int mEmptyColor = 0xffffffff;
	protected float mFillPercentage = 0;
	/**
	 * Canvas angle, in degrees clockwise from the 3 o'clock direction, on which the filled arc is
	 * centered; 90 puts the fill at the bottom.
	 */
	protected int mOffsetDegree = 0;
	
	private Paint mPaint = new Paint();
	private RectF mRectF = new RectF();
	
	public FilledCircleView(Context context) {
		super(context);
	}
	
	public FilledCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttr(attrs);
	}

	public FilledCircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		parseAttr(attrs);
	}
	
	private void parseAttr(AttributeSet attrs){
		// Attribute indexes 0 to 3 of Styleables.FilledCircleView map to empty color, fill color,
		// percentage and offset, in that order; when inflated from XML, both colors default to
		// black instead of the field initializers.
		TypedArray array = getContext().obtainStyledAttributes(attrs, Styleables.FilledCircleView);
		setEmptyColor(array.getColor(0, 0xff000000));
		setFillColor(array.getColor(1, 0xff000000));
		setFillPercentage(array.getFloat(2, 0f));
		setOffsetDegree(array.getInteger(3, 0));
		array.recycle();
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void animate(float fromPercentage, float toPercentage, int duration){
		animate(fromPercentage, toPercentage, mOffsetDegree, mFillColor, mEmptyColor, duration);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void animate(float fromPercentage, float toPercentage,
			int offsetDegree, int fillColor, int emptyColor, int duration){
		setOffsetDegree(offsetDegree);
		setFillColor(fillColor);
		setEmptyColor(emptyColor);
		
		if (android.os.Build.VERSION.SDK_INT >= 11){
			// Animate the fill percentage with a custom evaluator.
			ValueAnimator veo = ValueAnimator.ofObject(new PercentEvaluator(), fromPercentage, toPercentage);
			veo.addUpdateListener(new FillUpdateListener(this));
			veo.setDuration(duration);
			veo.start();
		} else {
			// Below 3.0, jump straight to the target percentage.
			setFillPercentage(toPercentage);
			// The setters only store values and never call invalidate, so this branch requests the
			// redraw itself.
			invalidate();
		}
	}
	
	//!-- basic getter / setter -----------------------------
	public int getEmptyColor() {
		return mEmptyColor;
	}

	public int getFillColor() {
		return mFillColor;
	}
	
	public float getFillPercentage() {
		return mFillPercentage;
	}
	
	public int getOffsetDegree() {
		return mOffsetDegree;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		mRectF.left = 0;
		mRectF.top = 0;
		mRectF.right = getWidth();
		mRectF.bottom = getHeight();
		
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mPaint.setColor(mFillColor);
		
		// Solves cos(sweep/2) = 1 - 2p for the segment angle. For p = 0.25, acos(0.5) is 60
		// degrees, doubled to a sweep of 120. For p = 0.75 the empty part is computed the same way
		// and subtracted, giving 240. p = 0 gives 0 and p = 1 gives 360; outside 0..1, acos
		// returns NaN, which casts to 0.
		int fillDegree = (getFillPercentage() < 0.5) ?
				(int)(Math.acos(1 - 2 * getFillPercentage()) * 2 * 180 / Math.PI):
				(360 - (int)(Math.acos(2 * getFillPercentage() - 1) * 2 * 180 / Math.PI));
		
		// Centers the sweep on the offset: offset 90 with sweep 120 starts at 30. A start of 0 or
		// below is raised by 360, so 0 becomes 360.
		int startDegree = getOffsetDegree() - fillDegree / 2;
		
		// make the range normal, not negative.
		while(startDegree <= 0){
			startDegree += 360;
		}
		
		// With useCenter false and a filled paint, the region between the arc and its chord is
		// painted rather than a pie wedge.
		canvas.drawArc(mRectF, startDegree, fillDegree, false, mPaint);
		
		mPaint.setColor(mEmptyColor);
		canvas.drawArc(mRectF, (startDegree + fillDegree) % 360, 360 - fillDegree, false, mPaint);
	}

	public void setEmptyColor(int emptyColor) {
		mEmptyColor = emptyColor;
	}

	public void setFillColor(int fillColor) {
		mFillColor = fillColor;
	}

	public void setFillPercentage(float fillPercentage) {
		mFillPercentage = fillPercentage;
	}
	
	public void setOffsetDegree(int offsetDegree) {
		mOffsetDegree = offsetDegree;
	}
	
}
