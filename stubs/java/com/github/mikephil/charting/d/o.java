/*
 * Stand-in for MPAndroidChart's Entry (obfuscated d.o; the library is not served anywhere reachable):
 * one value at one x index. c() is the value, h() the x index.
 */
package com.github.mikephil.charting.d;

public class o {
    private final float mVal;
    private final int mXIndex;

    public o(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float c() {
        return mVal;
    }

    public int h() {
        return mXIndex;
    }
}
