/*
 * Stand-in for MPAndroidChart's LineData under its readable name (the library is not served anywhere reachable).
 * ChartDataBuilder builds this; its callers hold it as the obfuscated d.p, which it extends.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends com.github.mikephil.charting.d.p {
    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
