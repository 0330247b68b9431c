/*
 * Stand-in for MPAndroidChart's BarChart (the library is not served anywhere reachable): draws the bars of its
 * BarData, several series side by side in each x slot, values above the bars. a(d.a_2) sets the data,
 * a(d.c_2) gives a bar's rectangle, a(d.o, c.m) an entry's point, i()/j() the first/last x index shown.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.c.m;
import com.github.mikephil.charting.d.a_2;
import com.github.mikephil.charting.d.b_2;
import com.github.mikephil.charting.d.c_2;
import com.github.mikephil.charting.d.o;

public class BarChart extends Chart {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(a_2 data) {
        setChartData(data);
    }

    /** no bar shadows: the stand-in draws none */
    public void f() {
    }

    /** values above the bars: where the stand-in writes them */
    public void d() {
    }

    public int i() {
        return 0;
    }

    public int j() {
        return mData == null ? -1 : mData.xVals.size() - 1;
    }

    public RectF a(c_2 e) {
        layoutContent();
        return barRect(e, setOf(e));
    }

    public PointF a(o e, m axis) {
        layoutContent();
        return new PointF(xPx(e.h(), setOf(e)), yPx(axis == m.b ? mAxisRight : mAxisLeft, e.c()));
    }

    private int setOf(o e) {
        for (int s = 0; s < mData.dataSets.size(); s++) {
            if (mData.dataSets.get(s).entries.contains(e)) {
                return s;
            }
        }
        return 0;
    }

    private float barWidth(int dataSet) {
        b_2 set = (b_2) mData.dataSets.get(Math.max(0, dataSet));
        return slot() * (1 - set.spacePercent / 100f) / mData.dataSets.size();
    }

    @Override
    protected float xPx(int xIndex, int dataSet) {
        float centre = super.xPx(xIndex, dataSet);
        if (dataSet < 0) {
            return centre;
        }
        float w = barWidth(dataSet);
        return centre - w * mData.dataSets.size() / 2f + w * (dataSet + 0.5f);
    }

    @Override
    protected float distance(o e, int dataSet, float x, float y) {
        return Math.abs(xPx(e.h(), dataSet) - x);
    }

    private RectF barRect(o e, int dataSet) {
        float x = xPx(e.h(), dataSet), w = barWidth(dataSet);
        float base = Math.min(Math.max(0f, mAxisLeft.axisMin), mAxisLeft.axisMax);
        float top = yPx(mAxisLeft, e.c()), bottom = yPx(mAxisLeft, base);
        return new RectF(x - w / 2, Math.min(top, bottom), x + w / 2, Math.max(top, bottom));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.dataSets.size(); s++) {
            b_2 set = (b_2) mData.dataSets.get(s);
            for (o e : set.entries) {
                RectF r = barRect(e, s);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.color);
                canvas.drawRect(r, mPaint);
                drawValue(canvas, set, e, r.centerX(), r.top - dp(3));
            }
        }
    }
}
