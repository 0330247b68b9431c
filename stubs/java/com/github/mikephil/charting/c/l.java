/*
 * Stand-in for MPAndroidChart's YAxis (obfuscated c.l; the library is not served anywhere reachable): the value
 * range of the chart, its labels (through the app's formatter, or two words for the values 1 and 0), grid lines
 * and limit lines. Two builds' names: a(float)/b(float) or f(float)/g(float) fix the minimum/maximum,
 * C() or i(false) let the range start away from zero, c(float) space above the data in percent,
 * a(int) label colour, c(int) grid colour. H() leaves 30% below the data, x() asks for 8 labels,
 * a() drops the grid lines, s() hides the axis.
 */
package com.github.mikephil.charting.c;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.l.q;

import java.util.ArrayList;
import java.util.List;

public class l {
    public final List<g> limitLines = new ArrayList<g>();
    public boolean enabled = true;
    public boolean drawGridLines = true;
    public int labelCount = 6;
    /**
     * Labels start dark grey and grid lines light grey here; the library starts them black and
     * grey.
     */
    public int textColor = Color.DKGRAY;
    public int gridColor = Color.LTGRAY;
    public Typeface typeface;
    public q formatter;
    public n position = n.a;
    public String label1, label0;
    /** the range drawn, set by calc() */
    public float axisMin, axisMax;

    private Float mMin, mMax;
    private boolean mStartAtZero = true;
    private float mSpaceTop = 10f, mSpaceBottom = 10f;

    public void a(g line) {
        limitLines.add(line);
    }

    public void a(float min) {
        mMin = min;
    }

    public void b(float max) {
        mMax = max;
    }

    public void f(float min) {
        a(min);
    }

    public void g(float max) {
        b(max);
    }

    public void C() {
        mStartAtZero = false;
    }

    public void i(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public void c(float percent) {
        mSpaceTop = percent;
    }

    public void H() {
        mSpaceBottom = 30f;
    }

    public void x() {
        labelCount = 8;
    }

    public void a() {
        drawGridLines = false;
    }

    public void s() {
        enabled = false;
    }

    public void a(Typeface tf) {
        typeface = tf;
    }

    public void a(q formatter) {
        this.formatter = formatter;
    }

    public void a(n position) {
        this.position = position;
    }

    public void a(int color) {
        textColor = color;
    }

    public void c(int color) {
        gridColor = color;
    }

    /** labels for the values 1 and 0 (normal / abnormal) instead of numbers */
    public void a(String one, String zero) {
        label1 = one;
        label0 = zero;
    }

    /** the same for exercise lines (done / none) */
    public void b(String one, String zero) {
        a(one, zero);
    }

    /** sets axisMin/axisMax from the data's smallest and largest value */
    public void calc(float dataMin, float dataMax) {
        float lo = mMin != null ? mMin : dataMin;
        float hi = mMax != null ? mMax : dataMax;
        if (label1 != null) {
            lo = Math.min(lo, 0f);
            hi = Math.max(hi, 1f);
        }
        if (mStartAtZero && mMin == null) {
            lo = Math.min(lo, 0f);
        }
        if (hi <= lo) {
            hi = lo + 1f;
        }
        float range = hi - lo;
        if (mMax == null) {
            hi += range * mSpaceTop / 100f;
        }
        if (mMin == null && !(mStartAtZero && lo == 0f)) {
            lo -= range * mSpaceBottom / 100f;
        }
        axisMin = lo;
        axisMax = hi;
    }
}
