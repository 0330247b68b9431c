/*
 * Stand-in for MPAndroidChart's LineChart (the library is not served anywhere reachable): draws each series of
 * its LineData as a line through its points (circles and fill if the series asks), values above the points.
 * a(d.p) sets the data; setData and the readable setters below are the names of the other build the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.d.p;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each non-empty series as a stroked path through its entries, with y taken from the left
 * axis, plus a translucent fill down to the content bottom and filled circles where a LineDataSet
 * asks, and writes each value just above its point; the drag, scale and pinch setters do nothing,
 * whereas MPAndroidChart's LineChart uses them to turn those gestures on.
 */
public class LineChart extends Chart {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(p data) {
        setChartData(data);
    }

    public void setData(p data) {
        setChartData(data);
    }

    public l getAxisLeft() {
        return mAxisLeft;
    }

    public l getAxisRight() {
        return mAxisRight;
    }

    public void setDescription(String description) {
        a(description);
    }

    public void setDrawGridBackground(boolean draw) {
        mDrawGridBackground = draw;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** dragging, scaling, pinch zoom: the whole range is always shown */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
    }

    /** in px */
    public void setDescriptionTextSize(float size) {
        mDescriptionSize = size;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DataSet set : mData.dataSets) {
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            if (set.entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            float firstX = 0, lastX = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                o e = set.entries.get(i);
                lastX = xPx(e.h(), 0);
                if (i == 0) {
                    firstX = lastX;
                    path.moveTo(lastX, yPx(mAxisLeft, e.c()));
                } else {
                    path.lineTo(lastX, yPx(mAxisLeft, e.c()));
                }
            }
            if (line != null && line.drawFilled) {
                Path fill = new Path(path);
                fill.lineTo(lastX, mContent.bottom);
                fill.lineTo(firstX, mContent.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.color);
                mPaint.setAlpha(60);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.color);
            mPaint.setStrokeWidth(dp(1.5f));
            canvas.drawPath(path, mPaint);
            for (o e : set.entries) {
                float x = xPx(e.h(), 0), y = yPx(mAxisLeft, e.c());
                if (line != null && line.drawCircles) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(line.circleColor);
                    canvas.drawCircle(x, y, dp(3), mPaint);
                }
                drawValue(canvas, set, e, x, y - dp(5));
            }
        }
    }
}
