package com.fennonex.cardioface.camera.views;

import static org.junit.Assert.assertEquals;

import comm.cchong.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The wave-form value K = (mean - trough) / (peak - trough) of the pulses the blood-pressure rules rest on. */
public class CardioExtraViewTest extends AppTestBase {

    /** 256 values of a square pulse: of each `period`, the first `up` at 1, the rest at -1. */
    private static float[] pulse(int period, int up) {
        float[] v = new float[256];
        for (int i = 0; i < v.length; i++) {
            // pulse(16, 8) gives 8 values up and 8 down in every 16.
            v[i] = i % period < up ? 1 : -1;
        }
        return v;
    }

    @Test
    public void kIsTheMeanOfItsPulsesSinceReset() {
        CardioExtraView view = new CardioExtraView(RuntimeEnvironment.getApplication());
        assertEquals(0, view.getKValueAverge(), 0); // no pulse seen yet
        view.updateVisualizer(new float[256]);
        assertEquals(0, view.getKValueAverge(), 0); // a flat curve has no pulse
        view.updateVisualizer(pulse(16, 8));
        assertEquals(0.5f, view.getKValueAverge(), 1e-6);  // half the pulse up
        // pulse(32, 1) has mean (1 - 31) / 32 = -0.9375, so K = (-0.9375 + 1) / 2 = 0.03125.
        view.updateVisualizer(pulse(32, 1));
        assertEquals(0.03125f, view.mValueK_noFill, 1e-6); // a narrow spike: under the rules' 0.05
        // The flat curve added no K, so the average runs over the two pulsed calls only.
        assertEquals((0.5f + 0.03125f) / 2, view.getKValueAverge(), 1e-6);
        // pulse(16, 15) has mean (15 - 1) / 16 = 0.875, so K = 1.875 / 2 = 0.9375.
        view.updateVisualizer(pulse(16, 15));
        assertEquals(0.9375f, view.mValueK_noFill, 1e-6); // mostly up: near, never above, 1
        assertEquals(256, view.getWavemValues().size());
        view.resetValues();
        assertEquals(0, view.getKValueAverge(), 0);
    }
}
