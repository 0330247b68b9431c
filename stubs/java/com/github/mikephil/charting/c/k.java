/*
 * Stand-in for MPAndroidChart's XAxisPosition (obfuscated c.k; the library is not served anywhere reachable):
 * a = labels above the chart (the default), b = below.
 */
package com.github.mikephil.charting.c;

/**
 * The library's XAxisPosition also has both-sided and inside positions.
 */
public enum k {
    a, b
}
