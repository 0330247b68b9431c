/*
 * Draws an ECG-style grid and, while bPressed is set and samples have been supplied, a row of
 * copies of a fixed waveform template scrolling across it. updateVisualizer stores up to 256
 * values and requests a redraw. onDraw maps those values to line segments in mPoints, then walks
 * the segments from right to left. For each segment that is not flat, it draws one template copy
 * whose width and height grow with that segment's horizontal and vertical extent. Each draw also
 * advances the shared scroll offset mLeftFlash, so every redraw shifts the strip.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fennonex.cardioface.ColorIds;
import com.fennonex.cardioface.DrawableIds;

import java.util.Arrays;

public class CardioGramView extends View {

	public CardioGramView(Context context) {
		super(context);

		// mContext must be set before init(), which passes it to dip2px.
		mContext = context;

		init();

	}

	public CardioGramView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;

		init();
	}

	public CardioGramView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();

	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 1 dp at density 1.5 gives
	 * 1.5 + 0.5 = 2 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		// change the unit from dip to px
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * When false, onDraw stops after the grid and draws no waves.
	 */
	public boolean bPressed = false;
	/**
	 * Maximum number of stored samples, and the number of 4-float segment slots in mPoints.
	 */
	private int VALUE_NUM = 256;
	private float[] mValues;
	/**
	 * Segment buffer laid out as x0, y0, x1, y1 per segment, the layout Canvas.drawLines reads.
	 */
	private float[] mPoints;
	private Rect mRect = new Rect();
	private Paint mForePaint = new Paint();
	private Paint mBkgPaint = new Paint();
	private Paint mBkgBoldPaint = new Paint();
	private Bitmap mBitmap = null;
	private Bitmap mBitmapButtom = null;
	private float[] mResult;
	/**
	 * Waveform template: each copy drawn in onDraw plots these values above or below the vertical
	 * center, scaled by unit_height * y_sample / 1000.
	 */
	private short sample[] = new short[] { 48, 53, 53, 57, 53, 53, 48, 57, 53,
			43, 53, 57, 53, 53, 48, 47, 47, 42, 52, 52, 51, 51, 51, 41, 51, 41,
			46, 55, 60, 51, 50, 45, 50, 54, 54, 54, 54, 50, 54, 50, 50, 45, 45,
			50, 50, 49, 53, 53, 49, 39, 43, 48, 52, 57, 57, 57, 57, 62, 62, 67,
			71, 81, 81, 76, 76, 81, 90, 90, 100, 110, 120, 120, 125, 125, 139,
			143, 138, 143, 138, 133, 128, 123, 137, 142, 137, 142, 147, 137,
			142, 137, 136, 127, 122, 117, 102, 87, 73, 73, 58, 58, 58, 53, 58,
			58, 53, 43, 33, 38, 38, 38, 42, 46, 42, 46, 37, 37, 37, 37, 42, 42,
			41, 41, 36, 31, 36, 31, 36, 45, 31, 21, 11, 2, 2, 6, 16, 59, 88,
			118, 152, 201, 273, 366, 458, 570, 663, 741, 785, 761, 697, 634,
			487, 350, 238, 160, 96, 18, -49, -74, -74, -74, -49, -35, -44, -25,
			-15, -2, -2, -2, -2, -2, -3, -3, 1, 1, 6, 6, 11, 16, 26, 21, 30,
			30, 30, 39, 44, 49, 54, 44, 44, 44, 44, 39, 44, 54, 59, 63, 58, 53,
			53, 58, 52, 62, 62, 62, 57, 57, 52, 57, 57, 62, 61, 66, 61, 66, 61,
			66, 61, 61, 71, 71, 66, 71, 71, 71, 75, 74, 79, 84, 79, 89, 88, 78,
			83, 93, 98, 98, 93, 103, 103, 98, 102, 102, 102, 112, 121, 121,
			126, 126, 126, 131, 136, 141, 146, 151, 151, 150, 150, 154, 154,
			164, 173, 173, 168, 178, 168, 173, 178, 178, 183, 188, 187, 182,
			177, 172, 177, 172, 172, 172, 167, 162, 157, 148, 148, 143, 138,
			142, 132, 122, 117, 112, 107, 102, 102, 97, 92, 92, 92, 87, 82, 82,
			76, 71, 76, 76, 71, 66, 62, 62, 62, 57, 62, 62, 62, 62, 52, 56, 56,
			51, 56, 61, 60, 60, 55, 55, 60, 55, 55, 60, 64, 64, 63, 44, 54, 54,
			59, 59, 59, 54, 59, 54, 54, 54, 54, 59, 59, 58, 53, 53, 48, 53, 52,
			52, 57, 57, 47, 52, 47, 47, 42, 47, 56, 56, 46, 46, 41, 46, 46, 46,
			46, 51, 51, 46, 46, 46, 51, 50, 55, 45, 50, 55, 49, 39, 49, 49, 54,
			58, 58, 54, 58, 49, 43, 53, 53, 53, 48, 48, 57, 53, 43, 53, 57, 57,
			53, 53, 53, 47, 42, 47, 52, 47, 55, 55, 55, 60, 51, 46, 51, 51, 55,
			65, 59, 54, 50, 50, 50, 50, 50, 54, 54, 54, 50, 45, 54, 54, 50, 53,
			58, 58, 63, 49 };
	/**
	 * Twice the peak absolute sample, so every normalized value lies within ±0.5 and each plotted
	 * point stays within ±height/8 of the middle.
	 */
	private float mMaxValue = 0;
	private float mScale = 1.0f;
	private Context mContext;

	/**
	 * Horizontal scroll offset in pixels, added to every template x; it grows by 3 dp per onDraw
	 * and wraps to 0 after one template width.
	 */
	private float mLeftFlash = 0.0f;

	/**
	 * Decodes both bitmaps up front because onDraw reads mBitmap.getWidth() directly instead of
	 * going through getBitmap().
	 */
	private void init() {
		mValues = null;
		mForePaint.setStrokeWidth(dip2px(mContext, 1));
		mForePaint.setAntiAlias(false);
		mForePaint.setColor(getResources().getColor(
				ColorIds.button_bkg_orange_solid_press));

		mBkgPaint.setStrokeWidth(dip2px(mContext, 0.5f));
		mBkgPaint.setAntiAlias(true);
		mBkgPaint.setColor(getResources().getColor(ColorIds.stroke));
		mBkgBoldPaint.setStrokeWidth(dip2px(mContext, 1));
		mBkgBoldPaint.setAntiAlias(true);
		mBkgBoldPaint.setColor(getResources().getColor(ColorIds.stroke));
		getBitmap();
		getBitmapBottom();
	}

	/**
	 * Maps each input factor piecewise to a gentle scale, then multiplies by mScale; e.g. y = 5
	 * gives 0.47 + 5 * 0.3 / 97 ≈ 0.485, and x = 20 gives 0.25 + 10 / 490 ≈ 0.270.
	 */
	private Bitmap resizeBitmap(Bitmap oBitmap, float x, float y) {

		float scaleX = x;
		float scaleY = y;
		Matrix matrix = new Matrix();

		if (y <= 0.47f) {
			scaleY = 0.47f;
		} else if (y > 0.47f && y <= 10) {
			scaleY = 0.47f + y * 0.3f / 97.0f;
		} else {
			scaleY = 0.5f + (y - 10) / 490f;
		}

		if (x <= 0.2f) {
			scaleX = 0.20f;
		} else if (x > 0.3f && x <= 10) {
			scaleX = 0.20f + 0.05f * x / 9.7f;
		} else {
			scaleX = 0.25f + (x - 10) / 490f;
		}

		scaleX *= mScale;
		scaleY *= mScale;

		matrix.postScale(scaleX, scaleY);

		return Bitmap.createBitmap(oBitmap, 0, 0, oBitmap.getWidth(),
				oBitmap.getHeight(), matrix, true);
	}

	/**
	 * Cell size is the integer height / 40, so a height of 410 gives 10 px cells and a grid 400 px
	 * tall. There are 41 horizontal lines and width / size + 1 vertical ones, and every fifth line
	 * uses the thicker paint.
	 */
	public void drawGrid(Canvas oCanvas) {
		int width = getWidth();

		// draw background
		int size = getHeight() / 40;
		int horizontal_num = width / size;
		int vertical_num = 40;

		int xOffset = 0;
		int yOffset = 0;

		int vertical_size = vertical_num * size;

		for (int i = 0; i < vertical_num + 1; i++) {
			oCanvas.drawLine(xOffset, i * size + yOffset,
					xOffset + width, i * size + yOffset, mBkgPaint);
			// Every fifth horizontal line is drawn a second time, with the bold paint, over the
			// thin one.
			if (i % 5 == 0) {
				oCanvas.drawLine(xOffset, i * size + yOffset,
						xOffset + width, i * size + yOffset, mBkgBoldPaint);
			}

		}
		for (int i = 0; i < horizontal_num + 1; i++) {
			if (i % 5 == 0) {
				oCanvas.drawLine(i * size + xOffset, yOffset, i * size
						+ xOffset, vertical_size + yOffset, mBkgBoldPaint);
			} else {
				oCanvas.drawLine(i * size + xOffset, yOffset, i * size
						+ xOffset, vertical_size + yOffset, mBkgPaint);
			}
		}
	}

	/**
	 * Loads the heart wave bitmap on first use.
	 * 
	 * @return Bitmap containing our image
	 */
	protected Bitmap getBitmap() {
		if (mBitmap == null) {
			mBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.heart_wave);
		}
		return mBitmap;
	}

	protected Bitmap getBitmapBottom() {
		if (mBitmapButtom == null) {
			mBitmapButtom = BitmapFactory.decodeResource(getResources(),
					DrawableIds.heart_wave_bottom);
		}
		return mBitmapButtom;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawGrid(canvas);

		// Template scale units: one thousandth of the width per template step, and one third of
		// the height per 1000 template units; y is the vertical center.
		float unit_height = getHeight() / 3f;
		float unit_width = getWidth() / 1000.0f;
		float y = ((float) getHeight()) / 2;

		// The grid is always drawn; waves appear only when pressed and after at least one
		// updateVisualizer call.
		if (!bPressed || mValues == null) {
			return;
		}

		int width = getWidth();
		int height = getHeight();
		int middle = height / 2;

		mRect.set(0, 0, width, height);

		float max = 0;
		for (int i = 0; i < mValues.length; ++i) {
			if (Math.abs(mValues[i]) > max) {
				max = Math.abs(mValues[i]);
			}
		}
		mMaxValue = max * 2.0f;

		StringBuffer strLog = new StringBuffer(4096);

		for (int i = 0; i < mValues.length; ++i) {
			strLog.append(mValues[i]);
			strLog.append("    ");
		}
		String strTarget = new String("logValues = ");
		strTarget += strLog.toString();

		/*
		 * if last mPoint array is null or the length is not ok, create a new
		 * array
		 */
		if (mPoints == null || mPoints.length < VALUE_NUM * 4) {
			mPoints = new float[VALUE_NUM * 4];
		}

		// height / 4 is integer division done before the conversion to float.
		float center_heightf = height / 4;
		// In this version, it use 256 real time points to draw the wave
		for (int i = VALUE_NUM - mValues.length; i < VALUE_NUM - 1; i++) {
			// Samples are right-aligned: with 100 values, slots 156 to 254 take values 0 to 99 in
			// pairs. Slot 255 is not written, and earlier slots keep what they held before, which
			// is zero in a freshly allocated array.
			int index = i - (VALUE_NUM - mValues.length);

			// Integer arithmetic: x = width * i / 255, truncated; e.g. width 510 and i = 100 give
			// 200.
			mPoints[i * 4] = mRect.width() * i / (VALUE_NUM - 1);
			mPoints[i * 4 + 1] = middle + mValues[index] / mMaxValue
					* center_heightf;

			mPoints[i * 4 + 2] = mRect.width() * (i + 1) / (VALUE_NUM - 1);
			mPoints[i * 4 + 3] = middle + mValues[index + 1] / mMaxValue
					* center_heightf;

		}

		StringBuffer strLogP = new StringBuffer(10240);

		for (int i = 0; i < mPoints.length; ++i) {
			strLogP.append(mPoints[i]);
			strLogP.append("    ");
		}
		String strTargetP = new String("logPoints = ");
		strTargetP += strLogP.toString();

		// in order to described display in full screen
		float xpos = width;

		/*
		 * filter 0 in the buffer
		 */
		float bPDelta = -1.0f;

		// Walks segments from the last slot back to slot 1, so slot 0 is never visited. index is
		// the segment's y1, index-1 its x1, index-2 its y0 and index-3 its x0.
		for (int index = mPoints.length - 1; index >= 4; index = index - 4) {
			// All-zero segments are slots that were never filled, so they produce no template
			// copy.
			if (!((Math.abs(mPoints[index]) < 0.1f) && (Math
					.abs(mPoints[index - 1]) < 0.1f)
					&& (Math.abs(mPoints[index - 2]) < 0.1f) && (Math
					.abs(mPoints[index - 3]) < 0.1f))) {

				float deltaYNew = Math.abs(mPoints[index] - mPoints[index - 2]);
				float deltaXNew = Math
						.abs(mPoints[index - 1] - mPoints[index - 3]);

				// Segments with almost no horizontal or vertical extent are skipped without moving
				// xpos.
				if (deltaYNew < 0.05f || deltaXNew < 0.05f) {
					continue;
				}

				// stop once the waves have moved past the left edge
				if (xpos < 0 - mBitmap.getWidth()) {
					break;
				}

				float y_sample = 0;
				// y_sample rises from 0.5 and is continuous at 10: dy 5.5 gives 0.5 + 5/100 =
				// 0.55, and dy 30 gives 20/200 + 0.595 = 0.695.
				if (deltaYNew <= 0.5f) {
					y_sample = 0.5f;
				} else if (deltaYNew > 0.5f && deltaYNew <= 10) {
					y_sample = 0.5f + (deltaYNew - 0.5f) / 100.0f;
				} else {
					y_sample = (deltaYNew - 10.0f) / 200.0f + 0.595f;
				}

				float x_sample = 0;
				// x_sample likewise meets 0.543 at 10: dx 5.35 gives 0.35 + 5/50 = 0.45, and dx 20
				// gives 0.543 + 10/100 = 0.643.
				if (deltaXNew <= 0.35f) {
					x_sample = 0.35f;
				} else if (deltaXNew > 0.35f && deltaXNew <= 10) {
					x_sample = 0.35f + (deltaXNew - 0.35f) / 50.0f;
				} else {
					x_sample = 0.543f + (deltaXNew - 10.0f) / 100f;
				}

				// Each copy spans sample.length * unit_width * x_sample pixels. xpos moves left by
				// that amount before drawing, so copies are laid edge to edge from the right
				// border leftward.
				float[] linePoints = new float[sample.length * 4];
				xpos -= sample.length * unit_width * x_sample;

				for (int i = 0; i < sample.length - 1; i++) {
					linePoints[i * 4] = i * unit_width * x_sample + xpos
							+ mLeftFlash;
					// Positive template values go up: with height 600 (unit_height 200) and
					// y_sample 0.5, a value of 1000 sits 100 px above the center.
					linePoints[i * 4 + 1] = y - sample[i] * unit_height
							* y_sample / 1000.0f;

					linePoints[i * 4 + 2] = (i + 1) * unit_width * x_sample
							+ xpos + mLeftFlash;
					linePoints[i * 4 + 3] = y - sample[i + 1] * unit_height
							* y_sample / 1000.0f;

				}

				canvas.drawLines(
						Arrays.copyOfRange(linePoints, 0, linePoints.length),
						mForePaint);

				// Records the width of the first, rightmost copy drawn, which becomes the wrap
				// distance for mLeftFlash.
				if (bPDelta < 0) {
					bPDelta = sample.length * unit_width * x_sample;
				}
			}
		}

		// scroll the waves and wrap around after one wave width
		mLeftFlash += dip2px(mContext, 3);
		// If no copy was drawn, bPDelta stays -1, so the offset is reset to 0 on every frame.
		if (mLeftFlash >= bPDelta) {
			mLeftFlash = 0.0f;
		}
	}

	/**
	 * Arrays longer than 256 are cut to a copy of their first 256 values. Shorter ones are stored
	 * by reference, so later writes by the caller show on the next draw; mResult keeps the full
	 * array.
	 */
	public void updateVisualizer(float[] values) {

		if (values.length > VALUE_NUM) {
			mValues = Arrays.copyOf(values, VALUE_NUM);
		} else {
			mValues = values;
		}

		mResult = values;

		invalidate();
	}
}
