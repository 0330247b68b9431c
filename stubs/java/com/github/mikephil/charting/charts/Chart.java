/*
 * Stand-in for MPAndroidChart's chart base (the library is not served anywhere reachable). It keeps what the app
 * sets (data, left/right y axis, x axis, legend, description, value-selected listener) and draws it plainly on its
 * canvas: grid, axis labels (through the app's formatter), x labels, limit lines, the data (drawn by the subclass),
 * the tapped entry, legend and description. The whole x range is always shown (no drag, no zoom).
 * A tap (touch up) selects the nearest entry in the tapped x slot and tells the listener, or tells it none was hit.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.c.c_2;
import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.c.k;
import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.text.DecimalFormat;

public abstract class Chart extends View {
    protected ChartData mData;
    protected final l mAxisLeft = new l();
    protected final l mAxisRight = new l();
    protected final j mXAxis = new j();
    protected final c_2 mLegend = new c_2();
    /** the drawing area inside the labels, legend and description */
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected com.github.mikephil.charting.f.d mHighlight;
    protected String mDescription = "";
    protected int mDescriptionColor = Color.DKGRAY;
    protected float mDescriptionSize;
    protected int mBorderColor;
    protected boolean mDrawGridBackground = true;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightEnabled = true;
    protected int mMaxVisibleCount = 100;
    private com.github.mikephil.charting.i.d mListener;
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.##");

    public Chart(Context context) {
        super(context);
        mDescriptionSize = dp(9);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDescriptionSize = dp(9);
    }

    /** description, written at the bottom right */
    public void a(String description) {
        mDescription = description;
        invalidate();
    }

    /** pinch zoom: the stand-in shows the whole range and does not zoom */
    public void a(boolean pinchZoom) {
    }

    /** values are written only when the chart holds fewer entries than this */
    public void b(int count) {
        mMaxVisibleCount = count;
    }

    /** no grey background behind the data */
    public void x() {
        mDrawGridBackground = false;
    }

    public void aa() {
        mTouchEnabled = true;
    }

    /** taps highlight the entry they hit */
    public void P() {
        mHighlightEnabled = true;
    }

    /** dragging: nothing to drag, the whole range is shown */
    public void r() {
    }

    /** scaling: the stand-in does not zoom */
    public void t() {
    }

    /** the data changed: draw again (ranges are worked out at each draw) */
    public void M() {
        invalidate();
    }

    public l z() {
        return mAxisLeft;
    }

    public l A() {
        return mAxisRight;
    }

    public j B() {
        return mXAxis;
    }

    public c_2 ab() {
        return mLegend;
    }

    public void a(com.github.mikephil.charting.i.d listener) {
        mListener = listener;
    }

    protected void setChartData(ChartData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    protected float slot() {
        return mContent.width() / Math.max(1, mData.xVals.size());
    }

    /** x of an entry of series dataSet at xIndex; the middle of its slot */
    protected float xPx(int xIndex, int dataSet) {
        return mContent.left + (xIndex + 0.5f) * slot();
    }

    protected float yPx(l axis, float v) {
        return mContent.bottom - (v - axis.axisMin) / (axis.axisMax - axis.axisMin) * mContent.height();
    }

    /** how far a tap is from an entry */
    protected float distance(o e, int dataSet, float x, float y) {
        return (float) Math.hypot(xPx(e.h(), dataSet) - x, yPx(mAxisLeft, e.c()) - y);
    }

    protected abstract void drawData(Canvas canvas);

    private float[] labelValues(l axis) {
        if (axis.label1 != null) {
            return new float[] {0f, 1f};
        }
        float[] r = new float[Math.max(2, axis.labelCount)];
        for (int i = 0; i < r.length; i++) {
            r[i] = axis.axisMin + (axis.axisMax - axis.axisMin) * i / (r.length - 1);
        }
        return r;
    }

    private String labelText(l axis, float v) {
        if (axis.label1 != null) {
            return v == 1f ? axis.label1 : axis.label0;
        }
        return axis.formatter != null ? axis.formatter.getFormattedValue(v) : mFormat.format(v);
    }

    private float labelWidth(l axis) {
        mPaint.setTextSize(dp(10));
        mPaint.setTypeface(axis.typeface);
        float w = 0;
        for (float v : labelValues(axis)) {
            w = Math.max(w, mPaint.measureText(labelText(axis, v)));
        }
        return w + dp(4);
    }

    private boolean hasLegend() {
        for (DataSet set : mData.dataSets) {
            if (set.label != null && set.label.length() > 0) {
                return true;
            }
        }
        return false;
    }

    private float legendWidth() {
        mPaint.setTextSize(dp(mLegend.textSize));
        float w = 0;
        for (DataSet set : mData.dataSets) {
            w = Math.max(w, mPaint.measureText(set.label == null ? "" : set.label));
        }
        return dp(mLegend.formSize) + dp(3) + w;
    }

    /** works out the axis ranges and the drawing area */
    protected void layoutContent() {
        // Both axis ranges are worked out again from the data at every layout, draw and tap.
        // MPAndroidChart works them out when data is set or the data-changed call is made, so in
        // this stub data changes show without that call.
        float lo = mData.yBound(false), hi = mData.yBound(true);
        mAxisLeft.calc(lo, hi);
        mAxisRight.calc(lo, hi);
        float pad = dp(6);
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        if (mAxisLeft.enabled) {
            left += labelWidth(mAxisLeft);
        }
        if (mAxisRight.enabled) {
            right -= labelWidth(mAxisRight);
        }
        if (mXAxis.position == k.b) {
            bottom -= dp(16);
        } else {
            top += dp(16);
        }
        float band = mDescription != null && mDescription.length() > 0 ? mDescriptionSize * 1.3f : 0;
        if (hasLegend()) {
            if (mLegend.position == f.a) {
                right -= legendWidth() + pad;
            } else {
                band = Math.max(band, dp(mLegend.textSize) * 1.6f);
            }
        }
        mContent.set(left, top, right, bottom - band);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setPathEffect(null);
        if (mData == null || mData.xVals.isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        layoutContent();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        drawData(canvas);
        drawHighlight(canvas);
        drawLegend(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        if (mDescription != null && mDescription.length() > 0) {
            mPaint.setColor(mDescriptionColor);
            mPaint.setTextSize(mDescriptionSize);
            mPaint.setTypeface(null);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - dp(6), getHeight() - dp(6), mPaint);
        }
        if (mBorderColor != 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(mBorderColor);
            canvas.drawRect(mContent, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, l axis, boolean left) {
        if (!axis.enabled) {
            return;
        }
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setTextSize(dp(10));
        mPaint.setTypeface(axis.typeface);
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mContent.left - dp(4) : mContent.right + dp(4);
        for (float v : labelValues(axis)) {
            float y = yPx(axis, v);
            if (axis.drawGridLines) {
                mPaint.setColor(axis.gridColor);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            mPaint.setColor(axis.textColor);
            canvas.drawText(labelText(axis, v), x, y + dp(3), mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setTextSize(dp(10));
        mPaint.setTypeface(mXAxis.typeface);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String s : mData.xVals) {
            widest = Math.max(widest, mPaint.measureText(s));
        }
        widest += mXAxis.spaceBetweenLabels * mPaint.measureText("m");
        int step = Math.max(1, (int) Math.ceil(widest / slot()));
        float y = mXAxis.position == k.b ? mContent.bottom + dp(13) : mContent.top - dp(5);
        for (int i = 0; i < mData.xVals.size(); i += step) {
            float x = xPx(i, -1);
            if (mXAxis.drawGridLines) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(mData.xVals.get(i), x, y, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, l axis) {
        for (g line : axis.limitLines) {
            if (line.value < axis.axisMin || line.value > axis.axisMax) {
                continue;
            }
            float y = yPx(axis, line.value);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.color);
            mPaint.setStrokeWidth(line.lineWidth);
            mPaint.setPathEffect(line.dash == null ? null : new DashPathEffect(line.dash, line.dashPhase));
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            mPaint.setPathEffect(null);
            if (line.label != null && line.label.length() > 0) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextSize(dp(9));
                mPaint.setTypeface(null);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.label, mContent.right - dp(4), y - dp(3), mPaint);
            }
        }
    }

    /** writes an entry's value at (x, y) if the series shows values and the chart is not too full */
    protected void drawValue(Canvas canvas, DataSet set, o e, float x, float y) {
        int count = 0;
        for (DataSet s : mData.dataSets) {
            count += s.entries.size();
        }
        if (!set.drawValues || count >= mMaxVisibleCount) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mData.valueTextColor);
        mPaint.setTextSize(dp(mData.valueTextSize));
        mPaint.setTypeface(mData.valueTypeface);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mFormat.format(e.c()), x, y, mPaint);
    }

    /** the highlighted entry, or null */
    protected o highlighted() {
        if (mHighlight == null || mHighlight.dataSetIndex >= mData.dataSets.size()) {
            return null;
        }
        for (o e : mData.dataSets.get(mHighlight.dataSetIndex).entries) {
            if (e.h() == mHighlight.xIndex) {
                return e;
            }
        }
        return null;
    }

    /** a cross through the tapped entry in its series' highlight colour */
    protected void drawHighlight(Canvas canvas) {
        o e = highlighted();
        if (e == null) {
            return;
        }
        float x = xPx(e.h(), mHighlight.dataSetIndex), y = yPx(mAxisLeft, e.c());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(mData.dataSets.get(mHighlight.dataSetIndex).highlightColor);
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
    }

    private void drawLegend(Canvas canvas) {
        if (!hasLegend()) {
            return;
        }
        float ts = dp(mLegend.textSize), fs = dp(mLegend.formSize);
        boolean right = mLegend.position == f.a;
        float x = right ? getWidth() - dp(6) - legendWidth() : dp(6);
        float y = right ? mContent.centerY() - ts * 0.8f * mData.dataSets.size() : getHeight() - dp(6) - ts * 0.3f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(ts);
        mPaint.setTypeface(mLegend.typeface);
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (DataSet set : mData.dataSets) {
            if (set.label == null || set.label.length() == 0) {
                continue;
            }
            mPaint.setColor(set.color);
            canvas.drawRect(x, y - ts / 3 - fs / 2, x + fs, y - ts / 3 + fs / 2, mPaint);
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(set.label, x + fs + dp(3), y, mPaint);
            if (right) {
                y += ts * 1.6f;
            } else {
                x += fs + dp(3) + mPaint.measureText(set.label) + dp(mLegend.xEntrySpace);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightEnabled) {
            select(event.getX(), event.getY());
        }
        return true;
    }

    /** highlights the entry nearest to (x, y) in the tapped x slot and tells the listener */
    private void select(float x, float y) {
        layoutContent();
        int xIndex = (int) Math.floor((x - mContent.left) / slot());
        o hit = null;
        int hitSet = -1;
        float best = Float.MAX_VALUE;
        if (mContent.contains(x, y)) {
            for (int s = 0; s < mData.dataSets.size(); s++) {
                for (o e : mData.dataSets.get(s).entries) {
                    float d = e.h() == xIndex ? distance(e, s, x, y) : Float.MAX_VALUE;
                    if (d < best) {
                        best = d;
                        hit = e;
                        hitSet = s;
                    }
                }
            }
        }
        mHighlight = hit == null ? null : new com.github.mikephil.charting.f.d(xIndex, hitSet);
        invalidate();
        if (mListener == null) {
            return;
        }
        if (hit == null) {
            mListener.onNothingSelected();
        } else {
            mListener.onValueSelected(hit, hitSet, mHighlight);
        }
    }
}
