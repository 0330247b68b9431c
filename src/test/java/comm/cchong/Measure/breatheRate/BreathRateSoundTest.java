/*
 * Plays a scripted minute of breathing into the base class's fake microphone and expects the sound
 * tab to count, save and show a rate of 15. A second test feeds levels straight to the breath
 * detector to find which loud stretches count as a breath.
 */
package comm.cchong.Measure.breatheRate;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Measure.MeasureTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The breath rate counted from the sound of breathing into the microphone for a minute. */
public class BreathRateSoundTest extends MeasureTestBase {

    @Test
    public void fifteenBreathsAMinuteGiveARateOfFifteen() throws Exception {
        // Four numbers per breath make two {seconds, dB} pairs, and 15 × (1.5 + 2.5) s is exactly
        // a minute.
        double[] minute = new double[15 * 4];
        for (int i = 0; i < 15; i++) {
            // a breath: 1.5 s well above the quiet between breaths (2.5 s)
            minute[i * 4] = 1.5;
            minute[i * 4 + 1] = 60;
            minute[i * 4 + 2] = 2.5;
            // By the base class's formula sqrt(2 × 10^(dB/10)), the tone's amplitude is about 1414
            // at 60 dB and about 45 at 30 dB.
            minute[i * 4 + 3] = 30;
        }
        microphone(minute);
        BreathRateMeasureActivity tabs = Robolectric.buildActivity(BreathRateMeasureActivity.class).setup().get();
        ((ViewGroup) tabs.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(1).performClick();
        idle(1);
        BreathRateSoundFragment voice = (BreathRateSoundFragment) ((BreathRatePagerAdapter) tabs.mViewPager.getAdapter()).getItem(1);
        voice.getView().findViewById(R.id.phoneMeasureMask).performClick();
        // Waits until the recorder has read the whole minute, with the source answering 0 after
        // its last part.
        heardAll();
        idle(1);
        assertEquals("15", voice.mBpmText.getText().toString());
        idle(60);
        // Another minute of clock ends the measurement: the wake lock is released and the rate is
        // saved.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(Arrays.asList("15"), saved("breathRate"));
        Activity result = next(tabs);
        assertEquals(BreathRateResultActivity.class, result.getClass());
        assertEquals("15", ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
    }

    @Test
    public void aBreathIsLouderThanTheQuietForMoreThanHalfASecond() {
        BreathWaveView wave = new BreathWaveView(RuntimeEnvironment.getApplication());
        // Each quiet stretch is 20 blocks, one second at 30 dB, and the quiet stretches enclose
        // the three louder ones.
        int[][] parts = {{20, 30}, {11, 60}, {20, 30}, {12, 52}, {20, 30}, {12, 50}, {20, 30}}; // {blocks of 50 ms, dB}
        for (int[] part : parts) {
            for (int i = 0; i < part[0]; i++) {
                wave.updateVisualizer(part[1]);
            }
        }
        // 0.55 s is too short; 0.6 s counts, 52 dB is above 1.7 x the quiet (51), 50 dB is not
        assertEquals(1, wave.getWaveNumber());
    }
}
