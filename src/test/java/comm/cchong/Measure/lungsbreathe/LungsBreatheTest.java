/*
 * Checks lung capacity measured from a simulated microphone. microphone takes pairs of seconds and
 * level, and heardAll lets the screen take them in. Time spent above AudioRecorder.BLOW_LEVEL adds
 * to the saved capacity in millilitres. After saving, the tabbed screen opens a result page and
 * the direct screen closes. BreathLevelText turns a capacity into a random text from one of five
 * level arrays, and inLevel checks which array it came from.
 */
package comm.cchong.Measure.lungsbreathe;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Measure.MeasureTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Lung capacity from a blow into the microphone; its levels. */
public class LungsBreatheTest extends MeasureTestBase {

    @Test
    public void aBlowGivesTheCapacitySavedAndItsLevel() throws Exception {
        // 1 s of room noise, a 3 s blow 24 dB above the blowing level (800 ml a second), 1 s of quiet
        microphone(1, 30, 3, AudioRecorder.BLOW_LEVEL + 24, 1, 30);
        Activity tabs = Robolectric.buildActivity(LungsBreatheMeasureActivity.class).setup().get();
        heardAll();
        idle(3);
        // 3 s at 800 ml a second gives 2400.
        assertEquals(Arrays.asList("2400"), saved("lungsBreath"));
        final Activity result = next(tabs);
        // The page's values are read only after its banner shows.
        until(new Callable<Boolean>() { // the page's banner
            public Boolean call() {
                return result.findViewById(R.id.image_ad).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("2400", ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
        // 2400 lies in the 1501–2500 band, which is level 2.
        assertTrue(inLevel(result, 2, ((TextView) result.findViewById(R.id.result_txt)).getText().toString()));
    }

    @Test
    public void noiseBelowTheBlowingLevelIsNoBlowAndTheDirectScreenClosesAfterSaving() throws Exception {
        // 3 s at one below BLOW_LEVEL saves nothing and opens no result page.
        microphone(3, AudioRecorder.BLOW_LEVEL - 1);
        Activity tabs = Robolectric.buildActivity(LungsBreatheMeasureActivity.class).setup().get();
        heardAll();
        idle(3);
        assertTrue(saved("lungsBreath").isEmpty());
        assertNull(next(tabs));

        // a pause shorter than half a second does not end the blow: 2 s + 1 s at 27 dB above (900 ml a second)
        microphone(2, AudioRecorder.BLOW_LEVEL + 27, 0.4, 20, 1, AudioRecorder.BLOW_LEVEL + 27, 1, 20);
        Activity direct = Robolectric.buildActivity(LungsBreathDirectMeasureActivity.class).setup().get();
        heardAll();
        idle(3);
        // 2 s + 1 s at 900 ml a second gives 2700; the 0.4 s pause adds nothing.
        assertEquals(Arrays.asList("2700"), saved("lungsBreath"));
        assertTrue(direct.isFinishing());
        assertNull(next(direct));
    }

    @Test
    public void levelsOfCapacity() {
        Context context = RuntimeEnvironment.getApplication();
        // Each pair is a capacity and its expected level, taken on both sides of every edge:
        // 1500/1501, 2500/2501, 4000/4001 and 5500/5501.
        int[][] bands = {{0, 1}, {1500, 1}, {1501, 2}, {2500, 2}, {2501, 3}, {4000, 3}, {4001, 4}, {5500, 4}, {5501, 5}};
        for (int[] band : bands) {
            assertTrue(band[0] + " ml", inLevel(context, band[1], BreathLevelText.getRandomStringByLevel(context, band[0])));
        }
    }

    private static boolean inLevel(Context context, int level, String text) {
        // Index 0 is a placeholder so that level n reads arrays[n].
        int[] arrays = {0, R.array.cc_measure_lungsbreath_level_1, R.array.cc_measure_lungsbreath_level_2,
                R.array.cc_measure_lungsbreath_level_3, R.array.cc_measure_lungsbreath_level_4, R.array.cc_measure_lungsbreath_level_5};
        return Arrays.asList(context.getResources().getStringArray(arrays[level])).contains(text);
    }
}
