/*
 * Stand-in for MPAndroidChart's LegendForm (obfuscated c.e; the library is not served anywhere reachable):
 * a = a square in the series colour, the one form the app asks for (and the stand-in draws).
 */
package com.github.mikephil.charting.c;

/**
 * The library's LegendForm also has circle and line.
 */
public enum e {
    a
}
