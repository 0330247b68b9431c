/*
 * Animates a circle that bounces around a grid on a steep path, so it mostly moves up and down. A
 * background thread moves it every 50 ms and calls postInvalidate, and onDraw paints the grid and
 * the circle. Two seconds after construction, UpDownTableReset sets the start state through the
 * package-private fields. The static sleepBitcon flag pauses or resumes the motion. The stepping
 * and bouncing match VisionTrainLeftRightTable except for the step size.
 */
package comm.cchong.HealthPlan.vision.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.BreathRatePro.R;

public class VisionTrainUpDownTable extends View implements Runnable {
	private Paint mPaint = new Paint();
	private Paint mBkgPaint = new Paint();
	private Paint mBkgBoldPaint = new Paint();
	/**
	 * mPosX and mPosY are the top-left corner of the circle's bounding square, and mbAdd is the
	 * horizontal sign. mXielv is the vertical change per unit of horizontal step. The worker
	 * thread and the reset task write these fields, and onDraw reads them.
	 */
	int mPosX = 0;
	int mPosY = 0;
	int WIDTH = 50;
	float mXielv = 1.0f;
	int mbAdd = 1;
	private Thread mUpdateThread;

	public VisionTrainUpDownTable(Context context) {
		super(context);
		initSinView();
	}

	public VisionTrainUpDownTable(Context context, AttributeSet attrs) {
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

		canvas.drawCircle(mPosX+WIDTH/2, mPosY+WIDTH/2, WIDTH/2, mPaint);
	}

	public void initSinView() {
		mPaint.setStrokeWidth(4);
		mPaint.setAntiAlias(false);
		mPaint.setColor(getResources().getColor(R.color.text_green_4));

		mBkgPaint.setStrokeWidth(1);
		mBkgPaint.setAntiAlias(true);
		mBkgPaint.setColor(getResources().getColor(R.color.stroke));

		mBkgBoldPaint.setStrokeWidth(2);
		mBkgBoldPaint.setAntiAlias(true);
		mBkgBoldPaint.setColor(getResources().getColor(R.color.stroke));

		// The diameter comes from a dimension resource. The Handler needs a Looper on the
		// constructing thread, and the reset runs on it 2 s later.
		WIDTH = getResources().getDimensionPixelOffset(R.dimen.margin30);
		Handler handler=new Handler();
		handler.postDelayed(new UpDownTableReset(this), 2000);
		mUpdateThread = new Thread(this);
		mUpdateThread.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new thread starts only once onDetachedFromWindow has nulled the field, which avoids a
		// second worker on the first attach.
		if (mUpdateThread == null) {
			mUpdateThread = new Thread(this);
			mUpdateThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mUpdateThread != null) {
			mUpdateThread.interrupt();
			mUpdateThread = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawGrid(canvas);
	}

	/**
	 * Static, so it is shared by every instance of this class. It starts true, meaning paused.
	 */
	public static Boolean sleepBitcon = true;
	public void playWave(){
		sleepBitcon = false;
	}
	
	public void stopWave(){
		sleepBitcon = true;
	}
	
	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			// 请注意，当View的getWidth()或getHeight()方法为0的时候，说明你的View还没有被加入Window或者没有被显示出来
			try {
				if(sleepBitcon)
				{
				}else{
					// Each tick moves 3 px horizontally, and the vertical change is truncated to
					// int. With slope -6 that is 18 px up per tick.
					mPosX += 3 *mbAdd;
					mPosY += 3 *mXielv;
					if(mPosY<0)
					{
						mPosY = 0-mPosY;
						mXielv = 0-mXielv;
					}else if(mPosY > getHeight()-WIDTH){
						// The overshoot past the bottom limit is reflected back inside. With limit
						// 540, 552 becomes 528, and the vertical direction flips.
						mPosY = (getHeight()-WIDTH)*2-mPosY;
						mXielv = 0-mXielv;
					}
					
					// The same reflection applies horizontally, reversing the sign of mbAdd.
					if(mPosX > getWidth()-WIDTH){
						mPosX = (getWidth()-WIDTH)*2-mPosX;
						mbAdd = 0-mbAdd;
					}else if (mPosX < 0) {
						mPosX = 0-mPosX;
						mbAdd = 0-mbAdd;
					}
				}
				// While paused, the thread still wakes every 50 ms and redraws.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Re-setting the interrupt flag ends the while loop after a final postInvalidate.
				Thread.currentThread().interrupt();
			}
			postInvalidate();
		}
	}
}
