/*
 * Stand-in for MPAndroidChart's ColorTemplate (obfuscated l.b_2; the library is not served anywhere reachable):
 * g is a palette; the app colours its second line with g[0].
 */
package com.github.mikephil.charting.l;

import android.graphics.Color;

public final class b_2 {
    public static final int[] g = {
        Color.rgb(64, 89, 128), Color.rgb(149, 165, 124), Color.rgb(217, 184, 162), Color.rgb(191, 134, 134)
    };
}
