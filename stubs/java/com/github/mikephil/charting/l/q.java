/*
 * Stand-in for MPAndroidChart's ValueFormatter (obfuscated l.q; the library is not served anywhere reachable):
 * the text of a y axis label.
 */
package com.github.mikephil.charting.l;

public interface q {
    String getFormattedValue(float value);
}
