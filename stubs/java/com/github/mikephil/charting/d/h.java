/*
 * Stand-in for MPAndroidChart's BubbleEntry (obfuscated d.h; the library is not served anywhere reachable):
 * a value at an x index with a bubble size (the radius is drawn relative to the largest size).
 */
package com.github.mikephil.charting.d;

public class h extends o {
    public final float size;

    public h(int xIndex, float val, float size) {
        super(val, xIndex);
        this.size = size;
    }
}
