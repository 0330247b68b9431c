/*
 * Stand-in for MPAndroidChart's LimitLine (obfuscated c.g; the library is not served anywhere reachable):
 * a horizontal line at a value with a label, drawn across the chart. a(float) line width in px,
 * a(float,float[,float]) dashes (dash, gap[, phase]), a(String) label, b(int) colour of line and label.
 */
package com.github.mikephil.charting.c;

import android.graphics.Color;

public class g {
    public final float value;
    public String label;
    public float lineWidth = 2f;
    public float[] dash;
    public float dashPhase;
    public int color = Color.rgb(237, 91, 91);

    public g(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public void a(float width) {
        lineWidth = width;
    }

    public void a(float dashLength, float spaceLength) {
        a(dashLength, spaceLength, 0f);
    }

    public void a(float dashLength, float spaceLength, float phase) {
        dash = new float[] {dashLength, spaceLength};
        dashPhase = phase;
    }

    public void a(String label) {
        this.label = label;
    }

    public void b(int color) {
        this.color = color;
    }
}
