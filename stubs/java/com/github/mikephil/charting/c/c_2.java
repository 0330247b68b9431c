/*
 * Stand-in for MPAndroidChart's Legend (obfuscated c.c_2; the library is not served anywhere reachable):
 * one square and label per named series, below or right of the chart. i() squares 9 dp, p() text 11 dp,
 * l() 4 dp between entries.
 */
package com.github.mikephil.charting.c;

import android.graphics.Typeface;

public class c_2 {
    public f position = f.g;
    public e form = e.a;
    public Typeface typeface;
    public float formSize = 8f;
    public float textSize = 10f;
    public float xEntrySpace = 6f;

    public void a(f position) {
        this.position = position;
    }

    public void b(e form) {
        this.form = form;
    }

    public void a(Typeface tf) {
        typeface = tf;
    }

    public void i() {
        formSize = 9f;
    }

    public void p() {
        textSize = 11f;
    }

    public void l() {
        xEntrySpace = 4f;
    }
}
