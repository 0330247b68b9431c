/*
 * Stand-in for MPAndroidChart's BarDataSet (obfuscated d.b_2; the library is not served anywhere reachable):
 * one series of bars. e(int) sets its colour, e() leaves 35% of each slot free between bars (else 15%).
 */
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class b_2 extends DataSet {
    public float spacePercent = 15f;

    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }

    public void e() {
        spacePercent = 35f;
    }

    public void e(int color) {
        this.color = color;
    }
}
