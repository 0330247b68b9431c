/*
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener (obfuscated i.d; the library is not served anywhere
 * reachable): told which entry a tap chose, or that a tap chose none.
 */
package com.github.mikephil.charting.i;

import com.github.mikephil.charting.d.o;

public interface d {
    void onValueSelected(o e, int dataSetIndex, com.github.mikephil.charting.f.d h);

    void onNothingSelected();
}
