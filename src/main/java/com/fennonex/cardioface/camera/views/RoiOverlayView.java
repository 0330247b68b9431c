/*
 * SurfaceView that PreviewView uses as its preview surface, holding a red, one-pixel, anti-aliased
 * stroke paint and filling whatever size its parent offers.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceView;
import android.view.View;

public final class RoiOverlayView extends SurfaceView {
	 private Paint mPaint = new Paint();
	 private float mStartX = 220f;
	 private float mROIWidth = 200f;
	 private float mStartY = 180f;
	 private float mROIHeight = 90f;
	 
	public RoiOverlayView(Context context) {
		super(context);
		mPaint.setColor(Color.RED);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(1f);
	}
	
  /**
   * Fills the whole canvas red, then strokes the fixed square from (100,100) to (200,200) with
   * mPaint.
   */
  protected final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    canvas.drawColor(Color.RED);
    Path path = new Path();
    getWidth();
    path.addRect(100f, 100f, 200f, 200f, Path.Direction.CW);
    canvas.drawPath(path, mPaint);
  }
  
  /**
   * Takes the size of each measure spec whatever its mode, so the parent alone decides the bounds.
   */
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
  }
}
