/*
 * Animates two circles on a grid that move toward and away from each other as mirror images about
 * the vertical centre line. A background thread changes mPosX every 50 ms and calls
 * postInvalidate. drawGrid places one circle mPosX from the left edge and the other the same
 * distance from the right edge, both centred vertically. Two seconds after construction,
 * TwoObjectTableReset sets mPosX to 0 and the step to 1. The static sleepBitcon flag pauses or
 * resumes the movement.
 */
package comm.cchong.HealthPlan.vision.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.BreathRatePro.R;

public class VisionTrainTwoObjectTable extends View implements Runnable {
	private Paint mPaint = new Paint();
	private Paint mBkgPaint = new Paint();
	private Paint mBkgBoldPaint = new Paint();
	int mPosX = 0;
	private int WIDTH = 50;
	/**
	 * A signed step in pixels per tick. It starts at 2 but the posted reset sets it to 1; its sign
	 * is the direction.
	 */
	int mbAdd = 2;
	private Thread updateThread;

	public VisionTrainTwoObjectTable(Context context) {
		super(context);
		initSinView();
	}

	public VisionTrainTwoObjectTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSinView();
	}

	public void drawGrid(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int kGridUnit = width / 60;
		int iMax = height / kGridUnit;

		for (int i = 0; i < iMax + 1; i++) {
			canvas.drawLine(0, kGridUnit * i, width, kGridUnit * i, mBkgPaint);
			if (i % 5 == 0){
				canvas.drawLine(0, kGridUnit * i, width, kGridUnit * i, mBkgBoldPaint);
			}
		}
		
		for (int i = 0; i < 61; i++) {
			if (i % 5 == 0)
				canvas.drawLine(kGridUnit * i, 0, kGridUnit * i, height, mBkgBoldPaint);
			else
				canvas.drawLine(kGridUnit * i, 0, kGridUnit * i, height, mBkgPaint);
		}

		// The top offset that centres a WIDTH-sized circle vertically. For example, height 600 and
		// WIDTH 120 give 240, with the centre at 300.
		int moveStep = (height - WIDTH)/2;
		canvas.drawCircle(mPosX + WIDTH / 2, WIDTH / 2 + moveStep, WIDTH / 2,
				mPaint);
		// Mirrors the first circle: at mPosX 0 they touch opposite edges, and at the limit each
		// touches the middle.
		canvas.drawCircle(width - mPosX - WIDTH / 2, moveStep + WIDTH / 2,
				WIDTH / 2, mPaint);
	}

	public void initSinView() {
		mPaint.setStrokeWidth(4);
		mPaint.setAntiAlias(false);
		mPaint.setColor(getResources().getColor(R.color.text_black));

		mBkgPaint.setStrokeWidth(1);
		mBkgPaint.setAntiAlias(true);
		mBkgPaint.setColor(getResources().getColor(R.color.stroke));

		mBkgBoldPaint.setStrokeWidth(2);
		mBkgBoldPaint.setAntiAlias(true);
		mBkgBoldPaint.setColor(getResources().getColor(R.color.stroke));

		WIDTH = getResources().getDimensionPixelOffset(R.dimen.margin60);
		Handler handler=new Handler();
		// The reset is posted through a Handler on the constructing thread, so it needs a Looper
		// there and runs 2 s later.
		handler.postDelayed(new TwoObjectTableReset(this), 2000);
		updateThread = new Thread(this);
		updateThread.start();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawGrid(canvas);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The worker is restarted only after onDetachedFromWindow has interrupted and cleared the
		// previous one.
		if (updateThread == null) {
			updateThread = new Thread(this);
			updateThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (updateThread != null) {
			updateThread.interrupt();
			updateThread = null;
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Static, so one call pauses or resumes every instance of this class. It starts paused.
	 */
	public static Boolean sleepBitcon = true;

	public void playWave() {
		sleepBitcon = false;
	}

	public void stopWave() {
		sleepBitcon = true;
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			try {
				if (sleepBitcon) {
				} else {
					// The bounds are checked before stepping, so mPosX stays between 0 and width/2
					// - WIDTH. With width 720 and WIDTH 120 the limit is 240: at 240 with step +1,
					// 241 exceeds it, so the step becomes -1 and the position goes to 239.
					if (mPosX + mbAdd > getWidth() / 2 - WIDTH) {
						mbAdd = 0 - mbAdd;
					} else if(mPosX + mbAdd < 0){
						mbAdd = 0 - mbAdd;
					}
					mPosX += mbAdd;
				}
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Restoring the flag makes the while condition exit after one more postInvalidate.
				Thread.currentThread().interrupt();
			}
			postInvalidate();
		}
	}
}
