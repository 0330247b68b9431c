/*
 * Stand-in for MPAndroidChart's LineDataSet (the library is not served anywhere reachable): one line.
 * a(int) highlight colour, e(int) line colour, g(int) circle colour, a(boolean) values written or not;
 * I() draws circles at the points, c() fills the area under the line.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {
    public int circleColor = color;
    public boolean drawCircles;
    public boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void I() {
        drawCircles = true;
    }

    public void c() {
        drawFilled = true;
    }

    public void a(int color) {
        highlightColor = color;
    }

    public void a(boolean draw) {
        drawValues = draw;
    }

    public void e(int color) {
        this.color = color;
    }

    public void g(int color) {
        circleColor = color;
    }
}
