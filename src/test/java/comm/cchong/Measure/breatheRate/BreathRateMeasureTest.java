/*
 * Measures the breath rate by camera: a finger signal at 72/min must give a rate of 18, saved once
 * and shown on the result page.
 */
package comm.cchong.Measure.breatheRate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fennonex.cardioface.CameraTestBase;

import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BreathRateMeasureTest extends CameraTestBase {

    @Test
    public void cameraGivesBreathRateFromThePulse() {
        BreathRateMeasureActivity a = Robolectric.buildActivity(BreathRateMeasureActivity.class).setup().get();
        idle(100);
        a.findViewById(R.id.cc_time_dao).performClick();
        // Here a click on the mask starts the measurement, where the body-wave and blood-pressure
        // screens take a touch press.
        a.findViewById(R.id.phoneMeasureMask).performClick();
        feed(a.getWindow().getDecorView(), 20, 72, 6, 0, true);
        // The clock runs far past the feed, so the screen has finished and started its result
        // page.
        idle(3000);
        Intent intent = started(a);
        assertEquals("comm.cchong.measure.breatheRate.BreathRateResultActivity", intent.getAction());
        assertEquals(18, intent.getIntExtra("rate", 0)); // a quarter of 72/min
        assertEquals("[18]", saved("breathRate").toString());
        BreathRateResultActivity r = Robolectric.buildActivity(BreathRateResultActivity.class, intent).setup().get();
        assertEquals("18", ((TextView) r.findViewById(R.id.bmp_info)).getText().toString());
    }
}
