/*
 * Stand-in for MPAndroidChart's Entry under its readable name (the library is not served anywhere reachable).
 * The app names it both ways: it is the obfuscated d.o, so listeners that get a d.o get these entries.
 */
package com.github.mikephil.charting.data;

public class Entry extends com.github.mikephil.charting.d.o {
    public Entry(float val, int xIndex) {
        super(val, xIndex);
    }
}
