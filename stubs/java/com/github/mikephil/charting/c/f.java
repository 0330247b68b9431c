/*
 * Stand-in for MPAndroidChart's LegendPosition (obfuscated c.f; the library is not served anywhere reachable):
 * a = legend to the right of the chart, g = below the chart on the left (the default).
 */
package com.github.mikephil.charting.c;

/**
 * The library's LegendPosition has more places, such as left of the chart or centred below it.
 */
public enum f {
    a, g
}
