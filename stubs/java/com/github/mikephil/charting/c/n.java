/*
 * Stand-in for MPAndroidChart's YAxisLabelPosition (obfuscated c.n; the library is not served anywhere reachable):
 * a = labels outside the drawing area, the one position the app asks for (and the stand-in draws).
 */
package com.github.mikephil.charting.c;

/**
 * The library's YAxisLabelPosition also has labels inside the chart.
 */
public enum n {
    a
}
