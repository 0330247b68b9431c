/*
 * Stand-in for MPAndroidChart's BarData (obfuscated d.a_2; the library is not served anywhere reachable):
 * the bar series of a BarChart; several series are drawn side by side in each x slot.
 */
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.ChartData;

import java.util.List;

public class a_2 extends ChartData {
    public a_2(List<String> xVals, List<b_2> dataSets) {
        super(xVals, dataSets);
    }
}
