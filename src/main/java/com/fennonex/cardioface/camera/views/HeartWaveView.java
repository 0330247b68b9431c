package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.fennonex.cardioface.DrawableIds;

/**
 * Tiles the heart_wave bitmap across the view, shifted by mOffset. Each animation step is posted
 * as a HeartWaveRunnable 25 ms later.
 */
public class HeartWaveView extends View {

	public HeartWaveView(Context context) {
		super(context);
		runAnim();
	}

	public HeartWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		runAnim();
	}

	public HeartWaveView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		runAnim();
	}

	/**
	 * Private variable Bitmap
	 */
	private Bitmap mBitmap;
	/**
	 * Integer value which will be used to draw our image further and further to
	 * the right.
	 */
	int mOffset = 0;

	private Handler mHandler = new Handler();

	/**
	 * Determines if the animation must be running or stuck
	 */
	boolean isRunning = false;

	/**
	 * Frequency of the animation
	 */
	int mFrequency = 70; // default is 70

	/**
	 * Start the animation
	 */
	public void startAnim() {
		isRunning = true;
	}

	/**
	 * Stop the animation
	 */
	public void stopAnim() {
		isRunning = false;
	}

	/**
	 * Set the frequency of the floating animation.
	 * 
	 * @param frequency
	 *            the frequency.
	 */
	public void setFrequency(int frequency) {
		mFrequency = frequency;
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

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The width of this view: will use later
		final int canvasWidth = getWidth();
		int xCords = mOffset;
		// The width of our bitmap: will use later
		final int bitmapWidth = getBitmap().getWidth();

		// In case your animation is augmenting more and more the "xCords"
		// value, it is just to avoid not displaying the image out of the canvas
		if (xCords < canvasWidth) {
			xCords = mOffset;
		} else {
			xCords = mOffset % bitmapWidth;

			while (xCords < canvasWidth) {
				xCords += bitmapWidth;
			}
		}

		Paint p = new Paint();

		// Tiles are drawn from right to left, each ending at xCords and vertically centered, until
		// the left edge is passed.
		while (xCords > 0) {
			canvas.drawBitmap(getBitmap(), xCords - bitmapWidth, (getHeight()
					- getBitmap().getHeight() ) /2, p);
			xCords -= bitmapWidth;
		}
	}

	/**
	 * Schedules the next animation step after 25 ms.
	 */
	protected void runAnim() {
		mHandler.postDelayed(new HeartWaveRunnable(this), 25);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Pending steps are cleared first, so the step posted by the constructor and the new one
		// do not run as two chains.
		mHandler.removeCallbacksAndMessages(null);
		runAnim();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Queued steps are dropped so none run while the view is detached.
		mHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}
}
