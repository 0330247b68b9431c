/*
 * Stand-in for MPAndroidChart's XAxis (obfuscated c.j; the library is not served anywhere reachable):
 * where the x labels go (a(k)), their typeface, a() no vertical grid lines, b(int) the least space between
 * two labels in characters (labels that would overlap are skipped).
 */
package com.github.mikephil.charting.c;

import android.graphics.Typeface;

public class j {
    public k position = k.a;
    public Typeface typeface;
    public boolean drawGridLines = true;
    public int spaceBetweenLabels = 4;

    public void a(k position) {
        this.position = position;
    }

    public void a(Typeface tf) {
        typeface = tf;
    }

    public void a() {
        drawGridLines = false;
    }

    public void b(int chars) {
        spaceBetweenLabels = chars;
    }
}
