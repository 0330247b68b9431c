/*
 * Stand-in for MPAndroidChart's BubbleDataSet (obfuscated d.g; the library is not served anywhere reachable):
 * one series of bubbles. b(int) sets its colour, a(boolean) whether the values are written in the bubbles.
 */
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class g extends DataSet {
    public g(List<h> entries, String label) {
        super(entries, label);
    }

    public void b(int color) {
        this.color = color;
    }

    public void a(boolean draw) {
        drawValues = draw;
    }
}
