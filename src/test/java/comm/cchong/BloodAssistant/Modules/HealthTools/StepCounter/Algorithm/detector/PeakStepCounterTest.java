package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.StepsTestBase;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PeakStepCounterTest extends StepsTestBase {
    private PeakStepCounter counter;
    private int steps;
    private final List<Float> walkingPeaks = new ArrayList<Float>();

    @Before
    public void counter() {
        counter = new PeakStepCounter();
        counter.setStepListener(new StepListener() {
            @Override
            public void onStep(Peak peak, int stepCount) {
                steps++;
                if (peak != null) {
                    walkingPeaks.add(peak.magnitude);
                }
            }
        });
    }

    private final List<Long> times = new ArrayList<Long>();
    private final List<Double> heights = new ArrayList<Double>();
    private final List<Double> troughs = new ArrayList<Double>();

    /** Peaks of 0.15 g every `every` ms from `start`, each followed by a trough of -0.15 g. */
    private void walk(long start, int count, long every) {
        // e.g. walk(1000, 4, 500) puts peaks at 1000, 1500, 2000 and 2500 ms.
        for (int i = 0; i < count; i++) {
            peak(start + i * every, 0.15, -0.15);
        }
    }

    private void peak(long time, double height, double troughAfter) {
        times.add(time);
        heights.add(height);
        troughs.add(troughAfter);
    }

    /**
     * The filtered norm sampled every 20 ms (none from gapFrom to gapTo), then forgets the peaks: half cosine
     * waves from each peak down to its trough and up to the next peak.
     */
    private void feed(long gapFrom, long gapTo) {
        // Runs from 200 ms before the first peak to 200 ms after the last, so both have samples on
        // each side.
        for (long t = times.get(0) - 200; t <= times.get(times.size() - 1) + 200; t += 20) {
            if (t >= gapFrom && t < gapTo) {
                continue;
            }
            int i = 0;
            // i is the last peak at or before t. Before the first peak it stays 0, with a negative
            // phase.
            while (i < times.size() - 1 && times.get(i + 1) <= t) {
                i++;
            }
            boolean last = i == times.size() - 1;
            // After the last peak, a 500 ms period is assumed.
            double phase = (t - times.get(i)) / (last ? 500.0 : times.get(i + 1) - times.get(i));
            // The first half of the wave falls from this peak's height; the second half rises to
            // the next peak's.
            double high = phase < 0.5 || last ? heights.get(i) : heights.get(i + 1);
            double low = troughs.get(i);
            // Phase 0 and 1 give high, phase 0.5 gives low.
            double norm = low + (high - low) * (1 + Math.cos(2 * Math.PI * phase)) / 2;
            // Only the norm is passed; x, y and z are 0.
            counter.onAccelerometerChanged(t, 0, 0, 0, (float) norm);
        }
        // The peaks are cleared, but the counter keeps its state between feeds.
        times.clear();
        heights.clear();
        troughs.clear();
    }

    private void feed() {
        feed(0, 0);
    }

    @Test
    public void aWalkStartsWithEightStepsAtMost1200msApart() {
        // a step is known when the next peak comes: 8 peaks (one break of 1.1 s) confirm 7 steps, not yet a walk
        walk(1000, 4, 500);
        walk(3600, 4, 500);
        feed();
        assertEquals(0, steps);
        walk(5600, 1, 500);
        feed();
        // The 9th peak, at 5600, confirms the 8th step, and all 8 are reported at once.
        assertEquals(8, steps);
        // after a break of 1.3 s the count starts again: 1 + 7 steps are no walk
        walk(20000, 2, 500);
        // From 20500 to 21800 is 1.3 s; the 8 peaks from 21800 confirm only 7 steps.
        walk(21800, 8, 500);
        feed();
        assertEquals(8, steps);
    }

    @Test
    public void aPauseOverTwoSecondsEndsTheWalk() {
        walk(1000, 10, 500);
        walk(7400, 4, 500);   // 1.9 s later: the walk goes on
        walk(11000, 4, 500);  // 2.1 s later: a new walk, 4 steps are not yet one
        feed();
        // 14 = the 10 + 4 peaks of the one walk; the peak at 11000 closes its last step.
        assertEquals(14, steps);
    }

    @Test
    public void twoPeaksWithin200msAreOneStep() {
        // a dip to zero between the two is no trough: the higher peak stands for both
        for (int i = 0; i < 12; i++) {
            peak(1000 + i * 500, 0.2, 0);
            peak(1160 + i * 500, 0.15, -0.15);
        }
        feed();
        // 12 pairs confirm 11 steps. Only the 3 after the first 8 come with a Peak.
        assertEquals(11, steps);
        assertEquals(3, walkingPeaks.size());
        for (float magnitude : walkingPeaks) {
            assertEquals(0.2, magnitude, 0.01);
        }
    }

    @Test
    public void aSecondWithoutSamplesStartsAgain() {
        // 6 + 7 peaks 1.2 s apart across the gap would be a walk; the gap resets the detector
        walk(1000, 6, 500);
        walk(4700, 7, 500);
        // No samples from 3560 to 4620 ms (1.06 s), which covers the trough after 3500 and the
        // rise to 4700.
        feed(3560, 4620);
        assertEquals(0, steps);
    }
}
