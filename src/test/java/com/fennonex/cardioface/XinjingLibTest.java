package com.fennonex.cardioface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennonex.cardioface.callback.CardioCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The pulse the native library reads from the frames (rates in tenths of a beat a minute). */
public class XinjingLibTest extends CameraTestBase {

    /** What the library called back. */
    static class Calls implements CardioCallback {
        final List<Integer> rates = new ArrayList<Integer>();
        final List<Integer> finals = new ArrayList<Integer>();
        int curves;
        boolean running;

        public void callbackRunningStatusChanged(boolean status, boolean isError) {
            running = status;
        }

        public void callbackUpdateRealTimeCurve(float[] values, int n) {
            curves++;
        }

        public void callbackUpdateFFTCurve(float[] values, int n) {
        }

        public void callbackUpdateHeartrate(int rate) {
            rates.add(rate);
        }

        public void callbackUpdateFinalHeartrate(int rate) {
            finals.add(rate);
        }
    }

    /** Runs the library over `seconds` of 20/s frames as PreviewView sets it up. */
    static Calls measure(boolean finger, double seconds, double perMinute, double amp, double noise) {
        Calls calls = new Calls();
        XinjingLib lib = new XinjingLib();
        lib.setUpdateListener(calls);
        lib.handlerInitialize(20, 220, 180, 200, 90);
        lib.setIsFingerMode(finger ? 1 : 0);
        lib.setIsMixMode(0);
        lib.setIsRunning(1);
        Random random = new Random(7);
        for (int i = 0; i < seconds * 20; i++) {
            double level = 120 + amp * Math.sin(2 * Math.PI * perMinute / 60 * i / 20) + noise * (random.nextDouble() - 0.5);
            lib.handleVideoFrame(frame(level, finger));
        }
        return calls;
    }

    @Test
    public void steadyPulseGivesItsRateAndStops() {
        for (int bpm : new int[] {72, 90}) {
            Calls calls = measure(true, 20, bpm, 6, 0);
            assertEquals(1, calls.finals.size());
            assertEquals(bpm * 10, calls.finals.get(0), 5);
            assertTrue(calls.rates.size() >= 6); // rates from 5 s on, the final not before 10 s
            assertEquals(false, calls.running);
        }
        Calls face = measure(false, 20, 72, 6, 0); // green level of the face
        assertEquals(720, face.finals.get(0), 5);
    }

    @Test
    public void tooShortPulselessOrNoisyFramesGiveNoRate() {
        Calls shortRun = measure(true, 4.9, 72, 6, 0);
        assertEquals(98, shortRun.curves);
        assertTrue(shortRun.rates.isEmpty()); // no rate before 5 s
        for (Calls calls : new Calls[] {measure(true, 20, 0, 0, 0), measure(true, 20, 0, 0, 12)}) {
            assertTrue(calls.finals.isEmpty());
            for (int rate : calls.rates) {
                assertEquals(0, rate);
            }
            assertTrue(calls.running);
        }
        // a pulse under some noise is still found
        assertEquals(720, measure(true, 20, 72, 6, 4).finals.get(0), 10);
    }
}
