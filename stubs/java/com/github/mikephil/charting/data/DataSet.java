/*
 * Stand-in for MPAndroidChart's DataSet base (the library is not served anywhere reachable): the entries of one
 * series with its label (shown in the legend), colour, highlight colour and whether its values are written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.d.o;

import java.util.List;

public abstract class DataSet {
    public final List<? extends o> entries;
    public final String label;
    /**
     * The library's default series colour is rgb(140, 234, 255), not this blue.
     */
    public int color = Color.rgb(51, 181, 229);
    public int highlightColor = Color.rgb(255, 187, 115);
    public boolean drawValues = true;

    protected DataSet(List<? extends o> entries, String label) {
        this.entries = entries;
        this.label = label;
    }
}
