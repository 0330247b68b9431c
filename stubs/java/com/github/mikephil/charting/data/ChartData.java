/*
 * Stand-in for MPAndroidChart's ChartData base (the library is not served anywhere reachable): the x labels and
 * the series of one chart, the smallest and largest value, and how values are written (a(float) text size in dp,
 * a(Typeface)).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.d.o;

import java.util.List;

public abstract class ChartData {
    public final List<String> xVals;
    public final List<? extends DataSet> dataSets;
    public float valueTextSize = 9f;
    public Typeface valueTypeface;
    public int valueTextColor = Color.DKGRAY;

    protected ChartData(List<String> xVals, List<? extends DataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    /** smallest (max false) or largest (max true) value of all series; 0 when there is none */
    public float yBound(boolean max) {
        boolean any = false;
        float r = 0;
        for (DataSet set : dataSets) {
            for (o e : set.entries) {
                if (!any || (max ? e.c() > r : e.c() < r)) {
                    r = e.c();
                }
                any = true;
            }
        }
        return r;
    }

    public void a(float size) {
        valueTextSize = size;
    }

    public void a(Typeface tf) {
        valueTypeface = tf;
    }
}
