/*
 * Stand-in for MPAndroidChart's BarEntry (obfuscated d.c_2; the library is not served anywhere reachable):
 * the height of one bar at one x index.
 */
package com.github.mikephil.charting.d;

public class c_2 extends o {
    public c_2(float val, int xIndex) {
        super(val, xIndex);
    }
}
