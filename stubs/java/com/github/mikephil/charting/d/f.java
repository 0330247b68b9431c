/*
 * Stand-in for MPAndroidChart's BubbleData (obfuscated d.f; the library is not served anywhere reachable):
 * the bubble series of a BubbleChart. n() writes the values in white, a() outlines a tapped bubble 1.5 dp wide.
 */
package com.github.mikephil.charting.d;

import android.graphics.Color;

import com.github.mikephil.charting.data.ChartData;

import java.util.List;

public class f extends ChartData {
    public float highlightCircleWidth = 2.5f;

    public f(List<String> xVals, List<g> dataSets) {
        super(xVals, dataSets);
    }

    public void n() {
        valueTextColor = Color.WHITE;
    }

    public void a() {
        highlightCircleWidth = 1.5f;
    }
}
