/*
 * Stand-in for MPAndroidChart's BubbleChart (the library is not served anywhere reachable): draws each entry of its
 * BubbleData as a filled circle at (x index, value), its radius by its size against the largest size, the value
 * written inside; a tapped bubble is outlined. a(d.f) sets the data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.data.DataSet;

public class BubbleChart extends Chart {
    public BubbleChart(Context context) {
        super(context);
    }

    public BubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(com.github.mikephil.charting.d.f data) {
        setChartData(data);
    }

    private float radius(h e) {
        float max = 0;
        for (DataSet set : mData.dataSets) {
            for (o b : set.entries) {
                max = Math.max(max, ((h) b).size);
            }
        }
        return max <= 0 ? 0 : Math.min(slot(), mContent.height() / 2) / 2 * e.size / max;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DataSet set : mData.dataSets) {
            for (o e : set.entries) {
                float x = xPx(e.h(), 0), y = yPx(mAxisLeft, e.c());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.color);
                canvas.drawCircle(x, y, radius((h) e), mPaint);
                drawValue(canvas, set, e, x, y + dp(3));
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        o e = highlighted();
        if (e == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(((com.github.mikephil.charting.d.f) mData).highlightCircleWidth));
        mPaint.setColor(mData.dataSets.get(mHighlight.dataSetIndex).highlightColor);
        canvas.drawCircle(xPx(e.h(), 0), yPx(mAxisLeft, e.c()), radius((h) e), mPaint);
    }
}
