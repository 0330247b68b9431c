/*
 * Draws a fixed square grid over the whole view: 60 cells across, as many rows as the height
 * holds, and every fifth line bold. It can also draw a dot near the middle. onDraw hands each
 * frame to drawGrid, and initSinView sets the three paints once from color resources.
 * setShowCenter only changes the flag, so the dot appears or disappears on the next redraw.
 */
package comm.cchong.HealthPlan.vision.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import comm.cchong.BreathRatePro.R;

public class VisionTrainBackgroundTable extends View {
	private Paint mPaint = new Paint();
	private Paint mBkgPaint = new Paint();
	private Paint mBkgBoldPaint = new Paint();

	private boolean mbShowCenter = true;

	public VisionTrainBackgroundTable(Context context) {
		super(context);
		initSinView();
	}

	public VisionTrainBackgroundTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSinView();
	}

	public void drawGrid(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// The cell size is whole pixels, so the grid can stop short of the right edge: width 725
		// gives 12 px cells and a last line at 720. A width under 60 px gives 0, and the division
		// below then throws ArithmeticException.
		int kGridUnit = width / 60;
		int iMax = height / kGridUnit;

		// Multiples of five are drawn thin and then again with the bold paint over them. Height
		// 1000 with 12 px cells gives iMax 83, so 84 lines.
		for (int i = 0; i < iMax + 1; i++) {
			canvas.drawLine(0, kGridUnit * i, width, kGridUnit * i, mBkgPaint);
			if (i % 5 == 0){
				canvas.drawLine(0, kGridUnit * i, width, kGridUnit * i, mBkgBoldPaint);
			}
		}
		
		// 61 lines cover indices 0 through 60, so both the left and right grid borders are drawn.
		for (int i = 0; i < 61; i++) {
			if (i % 5 == 0)
				canvas.drawLine(kGridUnit * i, 0, kGridUnit * i, height, mBkgBoldPaint);
			else
				canvas.drawLine(kGridUnit * i, 0, kGridUnit * i, height, mBkgPaint);
		}
		if (mbShowCenter == true){
			// Half the row count is rounded down to a multiple of five, so the dot sits on a bold
			// line. For example, iMax 83 gives 41, then 40, and with 12 px cells y = 480.
			final int centerCount = iMax/2/5*5;
			canvas.drawCircle(width/2, centerCount * kGridUnit, 10, mPaint);
		}
	}

	public void initSinView() {
		mPaint.setStrokeWidth(4);
		mPaint.setAntiAlias(false);
		mPaint.setColor(getResources().getColor(R.color.dark_blue));

		mBkgPaint.setStrokeWidth(1);
		mBkgPaint.setAntiAlias(true);
		mBkgPaint.setColor(getResources().getColor(R.color.stroke));

		mBkgBoldPaint.setStrokeWidth(2);
		mBkgBoldPaint.setAntiAlias(true);
		mBkgBoldPaint.setColor(getResources().getColor(R.color.stroke));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawGrid(canvas);
	}

	public void setShowCenter(boolean show){
		mbShowCenter = show;
	}
}
