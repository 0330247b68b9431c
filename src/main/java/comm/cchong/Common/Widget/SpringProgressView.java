/*
 * A horizontal progress bar drawn entirely in onDraw: a gray rounded outline, a lighter inset
 * track, and a rounded fill whose width is currentCount/maxCount of the view width. The fill is
 * solid red up to one third and a red-yellow or red-yellow-green gradient beyond. Call setMaxCount
 * before setCurrentCount, because the current value is clamped against the max when it is set and
 * only setCurrentCount triggers a redraw. onMeasure takes the offered width and a 15dp height
 * unless an exact height is given.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.BreathRatePro.R;

/**
 * 水平进度条
 * */
public class SpringProgressView extends View {

	private int mWidth;
	private int mHeight;
	private Paint mPaint;
	private float currentCount; // 当前进度
	private float maxCount; // 最大进度

	public SpringProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public SpringProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SpringProgressView(Context context) {
		super(context);
		initView(context);
	}

	private int dipToPx(int dip) {
		// Rounds half away from zero; at density 1.5, 15dp gives 22.5 + 0.5 = 23 pixels.
		return (int) (dip * getContext().getResources().getDisplayMetrics().density + (dip >= 0 ? 0.5f : -0.5f));
	}

	private void initView(Context context) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// An unconstrained width measure leaves the view zero pixels wide.
		if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)
			mWidth = widthSize;
		else
			mWidth = 0;

		// Only an exact height is honored; wrap-style or unconstrained measures fall back to 15dp.
		if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED)
			mHeight = dipToPx(15);
		else
			mHeight = heightSize;

		setMeasuredDimension(mWidth, mHeight);
	}

	public float getCurrentCount() {
		return currentCount;
	}

	public float getMaxCount() {
		return maxCount;
	}

	/**
	 * Gradient stops taken in order as progress passes each third of the bar.
	 */
	private static final int[] SECTION_COLORS = new int[] { Color.RED, Color.YELLOW, Color.GREEN };

	/**
	 * 重写onDraw 方法
	 * */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// Radius of half the height gives pill-shaped ends.
		int corner = mHeight / 2;
		mPaint.setColor(getResources().getColor(R.color.text_gray_1));
		canvas.drawRoundRect(new RectF(0, 0, mWidth, mHeight), corner, corner, mPaint);

		mPaint.setColor(getResources().getColor(R.color.text_gray_2));
		canvas.drawRoundRect(new RectF(2, 2, mWidth - 2, mHeight - 2), corner, corner, mPaint);

		float progressPercenter = currentCount / maxCount;

		// Fill inset 3px; its right edge scales the inner width, e.g. width 203 at 50% gives 100.
		RectF rectF = new RectF(3, 3, (mWidth - 3) * progressPercenter, mHeight - 3);
		// Up to one third the fill is solid red, or transparent at exactly zero so no sliver is
		// drawn.
		if (progressPercenter <= 0.33333334f) {
			if (progressPercenter != 0) {
				mPaint.setColor(SECTION_COLORS[0]);
			} else {
				mPaint.setColor(Color.TRANSPARENT);
			}
		} else {
			int sectionCount;
			// Up to two thirds the gradient uses red and yellow only; beyond that green is added.
			if (progressPercenter <= 0.6666667f) {
				sectionCount = 2;
			} else {
				sectionCount = 3;
			}
			int[] colors = new int[sectionCount];
			System.arraycopy(SECTION_COLORS, 0, colors, 0, sectionCount);
			float[] pos = new float[sectionCount];
			if (sectionCount == 2) {
				pos[0] = 0;
				pos[1] = 1 - pos[0];
			} else {
				pos[0] = 0;
				pos[1] = (maxCount / 3) / currentCount;
				pos[2] = 1 - pos[0] * 2;
			}
			pos[pos.length - 1] = 1;
			// The gradient spans just the filled rectangle, so all chosen colors stretch across
			// the filled part rather than the full bar.
			LinearGradient linearGradient = new LinearGradient(3, 3, (mWidth - 3) * progressPercenter, mHeight - 3, colors, null, Shader.TileMode.MIRROR);
			mPaint.setShader(linearGradient);
		}

		canvas.drawRoundRect(rectF, corner, corner, mPaint);
	}

	public void setCurrentCount(float currentCount) {
		// Values above maxCount are stored as maxCount, e.g. max 100 and input 120 store 100.
		this.currentCount = currentCount > maxCount ? maxCount : currentCount;
		invalidate();
	}

	public void setMaxCount(float maxCount) {
		// Does not redraw or re-clamp currentCount, so a later setCurrentCount is needed to show
		// the change.
		this.maxCount = maxCount;
	}

}
