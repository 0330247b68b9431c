/*
 * Stand-in for MPAndroidChart's LineData (obfuscated d.p; the library is not served anywhere reachable):
 * the lines of a LineChart. f()/g() are the smallest/largest value; i()/j() the same under the other build's names.
 * The app builds it as data.LineData (a subclass), so both names meet on this class.
 */
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class p extends ChartData {
    public p(List<String> xVals, List<? extends DataSet> dataSets) {
        super(xVals, dataSets);
    }

    public float f() {
        return yBound(false);
    }

    public float g() {
        return yBound(true);
    }

    public float i() {
        return f();
    }

    public float j() {
        return g();
    }
}
