/*
 * Opens the main page with an empty database and a silent microphone, then clicks each entry of
 * the Measure tab. Each click must start a given screen class that is still running when built.
 * Afterwards the test checks the animated waves, the hidden shop entry and the share button.
 */
package comm.cchong.Measure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.Measure.bloodpressure.BloodPressureMeasureActivity;
import comm.cchong.Measure.breatheRate.BreathRateMeasureActivity;
import comm.cchong.Measure.heartrate.HeartRateMeasureActivity;
import comm.cchong.Measure.listening.ListenMeasureActivity;
import comm.cchong.Measure.lungsbreathe.LungsBreatheMeasureActivity;
import comm.cchong.Measure.oxygen.OxygenMeasureActivity;
import comm.cchong.Measure.vision.VisionMeasureActivity;
import comm.cchong.Measure.xinli.XinliMeasureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Measure tab, first of the main page, opens each measurement. */
public class MeasureMenuTest extends MeasureTestBase {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        settle();
        // Both arrays have ten members and are read pairwise by index; the main button and the
        // cardiogram entry both lead to the breath-rate screen.
        int[] entries = {R.id.help, R.id.measure_main_btn, R.id.measure_list_blood_pressure, R.id.measure_list_heart_rate,
                R.id.measure_cardiogram, R.id.measure_lungs_breathe, R.id.measure_oxygen, R.id.measure_eyes,
                R.id.measure_tingli, R.id.measure_xinli};
        Class<?>[] screens = {HeartRateBasedActivity.class, BreathRateMeasureActivity.class, BloodPressureMeasureActivity.class,
                HeartRateMeasureActivity.class, BreathRateMeasureActivity.class, LungsBreatheMeasureActivity.class,
                OxygenMeasureActivity.class, VisionMeasureActivity.class, ListenMeasureActivity.class, XinliMeasureActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // next takes the started intent off the queue, so each pass sees only the screen its
            // own click opened.
            Activity screen = next(main);
            assertEquals(screens[i], screen.getClass());
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
            // Half a second of clock between clicks lets the main looper run its pending work
            // before the next entry.
            idle(0.5);
        }
        // the waves around the measure button start one after another
        assertNotNull(main.findViewById(R.id.wave3).getAnimation());
        // outside China: no shop; sharing the app goes through the system's share
        assertEquals(View.GONE, main.findViewById(R.id.msg).getVisibility());
        main.findViewById(R.id.chunjie).performClick();
        // Each pass of the loop took one intent off the queue, so this one is what the share
        // button started.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
