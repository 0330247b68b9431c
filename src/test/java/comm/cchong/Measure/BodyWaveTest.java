/*
 * Runs a full quick check on the camera body-wave screen for a logged-in account. A simulated
 * finger signal at 72/min must yield pressure, pulse, oxygen, a K value and the latest wave
 * values, both in the result intent and in the saved records. The result page built from that
 * intent must then show them, judge the mood from the rates and grant coins for the check.
 */
package comm.cchong.Measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fennonex.cardioface.CameraTestBase;

import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BodyWaveTest extends CameraTestBase {

    /**
     * Reads a TextView's text on the given activity; the cast fails if the id names another kind
     * of view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void quickCheckGivesPressurePulseOxygenAndWave() throws Exception {
        login("ann");
        BodyWaveActivity a = Robolectric.buildActivity(BodyWaveActivity.class).setup().get();
        a.findViewById(R.id.cc_time_dao).performClick();
        long now = SystemClock.uptimeMillis();
        // Only a press is sent, with no release, so the measuring area stays held while the frames
        // are fed.
        a.findViewById(R.id.phoneMeasureMask).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 200, 0));
        feed(a.getWindow().getDecorView(), 20, 72, 6, 0, true);
        // Runs the clock long enough for the measurement to finish and start its result screen.
        idle(1500);
        Intent intent = started(a);
        assertEquals("comm.cchong.measure.BodyWaveResultActivity", intent.getAction());
        int high = intent.getIntExtra("high", 0), low = intent.getIntExtra("low", 0);
        assertTrue(high > 110 && high < 135 && low > 70 && low < 90);
        assertEquals(75, intent.getIntExtra("hr", 0)); // 72/min, shown 3 higher
        assertEquals(97, intent.getIntExtra("oxygen", 0));
        float k = intent.getFloatExtra("k", 0);
        assertTrue(k > 0.3 && k < 0.7);
        assertTrue(intent.getStringArrayListExtra("wave").size() > 100); // the curve's latest values
        // Each saved list holds a single entry, so every value was stored once and matches the
        // intent's extras exactly.
        assertEquals("[" + high + "/" + low + "]", saved("bloodPressure").toString());
        assertEquals("[75]", saved("heartRate").toString());
        assertEquals("[97]", saved("oxygen").toString());
        assertEquals("[" + k + "]", saved("kkk").toString());
        assertEquals(1, saved("wave").size());

        BodyWaveResultActivity r = Robolectric.buildActivity(BodyWaveResultActivity.class, intent).setup().get();
        assertEquals(high + "/" + low, text(r, R.id.blood_pressure_value));
        assertEquals("75", text(r, R.id.heartrate_value));
        assertEquals(r.getString(R.string.cc_bodywave_heart_rate_normal), text(r, R.id.heartrate_content));
        waitFor(() -> text(r, R.id.emokit_content).length() > 0); // mood from the rates: calm
        assertEquals(r.getString(R.string.cc_emo_result_calm_plus), text(r, R.id.emokit_content));
        r.findViewById(R.id.coin_gain).performClick();
        // The coin claim is answered by the test server on another thread, so the test waits for
        // the button to hide before it reads the coins table.
        waitFor(() -> r.findViewById(R.id.coin_gain).getVisibility() == android.view.View.GONE);
        assertEquals("fast_check", server.store().table("coins").get(0).getString("coin_tag"));
        assertEquals(20, server.store().table("coins").get(0).getInt("coin")); // 5 + 5 x 3, none taken today
    }
}
