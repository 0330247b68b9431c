/*
 * Draws an animated filled line chart over a 24-division vertical grid. Points arrive in unit
 * space, from 0 to 1 on both axes, and are mapped once to pixels inside a 10-pixel border on the
 * next draw. mSweepX, also in unit space, limits how far along x the filled area is drawn. start
 * runs an animator from 0 to the last point's x, redraw sets the sweep to the full width, and
 * clear cancels the animator and resets the sweep to 0.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

public class CYLineChartView extends View implements ChartAnimator {
	private static final float BOARDER_WIDTH = 10f;

	private float mRadius = 5f;
	private float mHeight = 0f;
	private float mWidth = 0f;
	// in scale size
	private ArrayList<ChartPoint> mDataList = new ArrayList<ChartPoint>();
	protected Paint mPaintGridDark;
	protected Paint mPaintGridLight;
	protected Paint mPaintPoint;
	protected Paint mPaintShadow;
	protected Paint mPaintLine;

	private float mValidHeight;
	private float mValidWidth;
	private long mDuration = 1500;
	private ValueAnimator mAnimator;
	private float mMaxX = 1.0f;

	private boolean mNeedTransform = false;

	public CYLineChartView(Context context) {
		super(context);
		init();
	}

	public CYLineChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init();
	}

	public CYLineChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void drawOriginPoint(Canvas canvas) {
		float x = getRealX(0);
		float y = getRealY(0);
		canvas.drawCircle(x, y, mRadius, mPaintPoint);
	}

	private float getRealX(float x) {
		return x * mValidWidth + BOARDER_WIDTH;
	}

	private float getRealY(float y) {
		// Y is flipped so that 0 is the bottom; with a 220px height the valid height is 200, and y
		// = 0.25 maps to 0.75 * 200 + 10 = 160.
		return (1 - y) * mValidHeight + BOARDER_WIDTH;
	}

	private void init() {
		mRadius = getResources().getDimensionPixelSize(R.dimen.margin3);
		mPaintGridLight = new Paint();
		mPaintGridLight.setAntiAlias(true);
		mPaintGridLight.setStrokeWidth(1f);
		mPaintGridLight.setColor(getResources().getColor(R.color.pedometer_stroke_light));

		mPaintGridDark = new Paint();
		mPaintGridDark.setAntiAlias(true);
		mPaintGridDark.setStrokeWidth(1f);
		mPaintGridDark.setColor(getResources().getColor(R.color.pedometer_stroke));

		mPaintShadow = new Paint();
		mPaintShadow.setAntiAlias(true);
		mPaintShadow.setColor(getResources().getColor(R.color.button_bkg_green_solid_press));
		mPaintShadow.setAlpha(80);

		mPaintPoint = new Paint();
		mPaintPoint.setAntiAlias(true);
		mPaintPoint.setColor(getResources().getColor(R.color.button_bkg_green_solid_press));
	}

	private void transformDataList() {
		// This runs once per setDataList call, using the view size at that draw, and rewrites x
		// and y of the caller's ChartPoint objects in place, so a later size change does not
		// re-map them.
		if (mDataList == null || mDataList.isEmpty() || !mNeedTransform) {
			return;
		}

		ArrayList<ChartPoint> targetList = new ArrayList<ChartPoint>();
		for (ChartPoint dot : mDataList) {
			dot.x = getRealX(dot.x);
			dot.y = getRealY(dot.y);
			targetList.add(dot);
		}

		mDataList = targetList;
		mNeedTransform = false;
	}

	@Override
	public void clear() {
		if (Build.VERSION.SDK_INT >= 11) {
			if (mAnimator != null) {
				mAnimator.cancel();
			}
		}

		mSweepX = 0;
		invalidate();
	}

	protected void drawGrid(Canvas canvas) {
		float x = getRealX(0);
		float xi = getRealX(1);
		float o = getRealY(0);
		float yi = getRealY(1);
		float delta = 1 / 24f;
		float scale = 0;

		// Draws 25 lines at steps of 1/24, with every third one (i = 0, 3, ..., 24) in the dark
		// paint.
		for (int i = 0; i <= 24; i++) {
			x = getRealX(scale);
			if (i % 3 == 0) {
				canvas.drawLine(x, o, x, yi, mPaintGridDark);
			} else {
				canvas.drawLine(x, o, x, yi, mPaintGridLight);
			}
			scale += delta;
		}
	}

	protected void drawShadow(Canvas canvas) {
		float yWordLimit = 4;
		Path shadowPath = new Path();
		float baseHeight = getRealY(0);
		// Screen y grows downward, so taking the minimum keeps each point at least 4 pixels above
		// the baseline, and a run of zero values still shows a thin band.
		float valueLineHeight = baseHeight - yWordLimit;
		shadowPath.moveTo(getRealX(0), baseHeight);
		float xLimit = getRealX(mSweepX);
		ChartPoint lastPoint = null;
		boolean isDrawEndPoint = true;

		for (ChartPoint dot : mDataList) {
			// Points must be sorted by ascending x, because the loop stops at the first point past
			// xLimit; if that is the first point, nothing is drawn.
			if (dot.x <= xLimit) {
				float localHeight = Math.min(dot.y, valueLineHeight);
				shadowPath.lineTo(dot.x, localHeight);
				lastPoint = dot;
			} else {
				if (lastPoint == null) {
					break;
				}
				// end point
				float ratio = (xLimit - lastPoint.x) / (dot.x - lastPoint.x);
				float deltaHeight = ratio * (dot.y - lastPoint.y);
				float endHeight = deltaHeight + lastPoint.y;
				float localHeight = Math.min(endHeight, valueLineHeight);
				shadowPath.lineTo(xLimit, localHeight);
				lastPoint = new ChartPoint(xLimit, endHeight);
				isDrawEndPoint = false;
				break;
			}
		}

		if (lastPoint != null) {
			shadowPath.lineTo(lastPoint.x, baseHeight);
			shadowPath.close();
			canvas.drawPath(shadowPath, mPaintShadow);

			// The end dot is drawn only when every point lay within the sweep, and it sits 2
			// pixels above the last point.
			if (isDrawEndPoint) {
				canvas.drawCircle(lastPoint.x, lastPoint.y - 2, mRadius, mPaintPoint);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mHeight = getHeight();
		mWidth = getWidth();
		mValidHeight = mHeight - BOARDER_WIDTH * 2;
		mValidWidth = mWidth - BOARDER_WIDTH * 2;

		transformDataList();
		drawGrid(canvas);

		// origin point
		if (mDataList == null || mDataList.isEmpty()) {
			drawOriginPoint(canvas);
		} else {
			drawShadow(canvas);
		}
	}

	@Override
	public void redraw() {
		mSweepX = 1;
		invalidate();
	}

	public void setDataList(ArrayList<ChartPoint> list) {
		if (list == null) {
			return;
		}

		mDataList = list;
		mNeedTransform = true;
		// This is taken from the last point before transformation, so mMaxX is in unit space like
		// mSweepX; an empty list gives 0.
		mMaxX = mDataList.size() == 0 ? 0 : mDataList.get(mDataList.size() - 1).x;
	}

	@Override
	public void setDuration(long duration) {
		mDuration = duration;
	}

	float mSweepX = 0;

	@Override
	public void start() {
		if (Build.VERSION.SDK_INT >= 11) {
			mSweepX = mMaxX;
			mAnimator = ValueAnimator.ofFloat(0, mSweepX);
			mAnimator.addUpdateListener(new CYLineChartUpdateListener(this));
			mAnimator.setDuration(mDuration);
			mAnimator.start();
		}
	}
}
