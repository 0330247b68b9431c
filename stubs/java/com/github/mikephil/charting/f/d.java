/*
 * Stand-in for MPAndroidChart's Highlight (obfuscated f.d; the library is not served anywhere reachable):
 * which entry was tapped (x index and series).
 */
package com.github.mikephil.charting.f;

public class d {
    public final int xIndex;
    public final int dataSetIndex;

    public d(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }
}
