/*
 * Stand-in for MPAndroidChart's AxisDependency (obfuscated c.m; the library is not served anywhere reachable):
 * a = the left y axis, b = the right one.
 */
package com.github.mikephil.charting.c;

public enum m {
    a, b
}
