/*
 * Drives the blood-pressure screen through its ways of getting a value: the camera at 72/min,
 * numbers chosen by hand, and a Bluetooth meter, each saved and shown on the result page. The
 * meter's calibration is stored in preference cc3 and on the server, then shifts later camera
 * results. Square waves fed straight to the live fragment show how the estimate depends on the
 * rate and on the wave's share of high values. The level text is checked for several high/low
 * pairs. The private helpers open the screen, press its measuring area and read texts, and
 * measureByCamera is shared by two tests.
 */
package comm.cchong.Measure.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonex.cardioface.CameraTestBase;
import com.iknet.iknetbluetoothlibrary.BluetoothManager;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.Measure.MeasureFixGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

public class BloodPressureMeasureTest extends CameraTestBase {

    private BloodPressureMeasureActivity open() {
        BloodPressureMeasureActivity a = Robolectric.buildActivity(BloodPressureMeasureActivity.class).setup().get();
        // Lets the screen's start-up work run out before the click that every measuring test here
        // needs first.
        idle(100);
        a.findViewById(R.id.cc_time_dao).performClick();
        return a;
    }

    /** Presses (true) or lets go of the measuring area. */
    private static void press(BloodPressureMeasureActivity a, boolean down) {
        long now = SystemClock.uptimeMillis();
        // The touch goes straight to the mask view at a fixed point, so down and up can be sent
        // separately, unlike a click.
        a.findViewById(R.id.phoneMeasureMask).dispatchTouchEvent(MotionEvent.obtain(now, now,
                down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 200, 200, 0));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Measures 72/min by camera; returns the result page it opens. */
    private BloodPressureResultActivity measureByCamera() {
        BloodPressureMeasureActivity a = open();
        press(a, true);
        feed(a.getWindow().getDecorView(), 20, 72, 6, 0, true);
        idle(1500);
        Intent result = started(a);
        assertEquals("comm.cchong.measure.bloodpressure.BloodPressureResultActivity", result.getAction());
        // The pressure is built as high/low from the intent extras and must be the only saved
        // entry and the text on the result page.
        String value = result.getIntExtra("high", 0) + "/" + result.getIntExtra("low", 0);
        assertEquals(Collections.singletonList(value), saved("bloodPressure"));
        BloodPressureResultActivity r = Robolectric.buildActivity(BloodPressureResultActivity.class, result).setup().get();
        assertEquals(value, text(r, R.id.result_value));
        return r;
    }

    @Test
    public void cameraGivesHighLowAndItsLevel() {
        BloodPressureResultActivity r = measureByCamera();
        assertTrue(r.nHighBloodPressure >= 118 && r.nHighBloodPressure <= 130);
        assertTrue(r.nLowBloodPressure >= 78 && r.nLowBloodPressure <= 86);
        assertEquals(r.getString(R.string.short_result_blood_three), text(r, R.id.result_short_string));
    }

    @Test
    public void pressureTypedByHandIsSavedAndShown() {
        BloodPressureMeasureActivity a = open();
        ((ViewGroup) a.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(2).performClick();
        idle(100);
        a.findViewById(R.id.buttonEnter).performClick(); // the galleries start at 115/75
        assertEquals("[115/75]", saved("bloodPressure").toString());
        BloodPressureResultActivity r = Robolectric.buildActivity(BloodPressureResultActivity.class, started(a)).setup().get();
        assertEquals("115/75", text(r, R.id.result_value));
        assertEquals(r.getString(R.string.short_result_blood_two), text(r, R.id.result_short_string));
    }

    private static BloodPressureBTFixActivity openMeter(Intent intent) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is switched on and given one bonded device, so the meter screen finds a
        // paired meter as soon as it is set up.
        Shadows.shadowOf(adapter).setEnabled(true);
        BluetoothDevice meter = adapter.getRemoteDevice("00:11:22:33:44:55");
        Shadows.shadowOf(adapter).setBondedDevices(Collections.singleton(meter));
        return Robolectric.buildActivity(BloodPressureBTFixActivity.class, intent).setup().get();
    }

    @Test
    public void bluetoothMeterReadingIsSavedAndShown() {
        // the DEVICE tab's start button (Chinese users) opens the meter screen so
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodPressureBTFixActivity.class).putExtra("fixMode", false);
        BloodPressureBTFixActivity m = openMeter(intent);
        // The battery text is the screen's fixed label followed by the raw value as delivered.
        BluetoothManager.deliverBattery("3900");
        assertEquals("剩余电量：3900", text(m, R.id.tv_turgoscope_power));
        // The reading's first two numbers become the saved high/low entry and the extras of the
        // result page the screen starts.
        BluetoothManager.deliverResult(130, 85, 70);
        assertEquals("[130/85]", saved("bloodPressure").toString());
        Intent result = started(m);
        assertEquals(130, result.getIntExtra("high", 0));
        assertEquals(85, result.getIntExtra("low", 0));
    }

    @Test
    public void calibrationFromTheMeterIsStoredAndThenUsed() throws Exception {
        login("ann");
        MeasureFixGuideActivity guide = Robolectric.buildActivity(MeasureFixGuideActivity.class).setup().get();
        guide.findViewById(R.id.measure_fix_text3).performClick(); // the guide's third page
        idle(100);
        guide.findViewById(R.id.btn_start_fix).performClick();
        // The meter screen is built from the intent the guide's start button started, not from one
        // made by the test.
        BloodPressureBTFixActivity m = openMeter(started(guide));
        BluetoothManager.deliverResult(150, 95, 70);
        // All three numbers are stored in preference cc3, joined by slashes, and the meter screen
        // closes itself.
        assertEquals("150/95/70", PreferenceUtils.get(m, "cc3", ""));
        assertTrue(m.isFinishing());
        // The upload is answered on another thread, so the test waits until the fixes table gets a
        // row.
        waitFor(() -> !server.store().table("fixes").isEmpty());
        assertEquals("150/95/70", server.store().table("fixes").get(0).getString("value"));

        BloodPressureResultActivity r = measureByCamera(); // 72/min, moved towards the calibration
        // With the calibration stored, the camera result lands within 3 of the meter's 150/95,
        // away from the usual 118–130 over 78–86.
        assertTrue(Math.abs(r.nHighBloodPressure - 150) <= 3);
        assertTrue(Math.abs(r.nLowBloodPressure - 95) <= 3);
    }

    /** 10 curves of a square pulse (16 values: `up` of them 1, the rest -1), then the rate 72/min. */
    private static String[] estimate(BloodPressureMeasureActivity a, int up) {
        press(a, true);
        feed(a.getWindow().getDecorView(), 0.5, 0, 0, 0, true);
        // 256 values make 16 full periods of 16, so the share of high values is exactly up/16.
        float[] curve = new float[256];
        for (int i = 0; i < curve.length; i++) {
            curve[i] = i % 16 < up ? 1 : -1;
        }
        for (int i = 0; i < 10; i++) {
            // The fragment's callbacks are called directly, without camera frames: ten identical
            // curves first, then the rate.
            a.fragment.callbackUpdateRealTimeCurve(curve, curve.length);
        }
        a.fragment.callbackUpdateHeartrate(720);
        // Both texts are read before the area is let go, and the next call presses it again.
        String[] hl = {text(a, R.id.bmp_info_high_blood_pressure), text(a, R.id.bmp_info_low_blood_pressure)};
        press(a, false);
        return hl;
    }

    @Test
    public void pressureFollowsRateAndWaveForm() {
        BloodPressureMeasureActivity a = open();
        assertEquals("[124, 82]", java.util.Arrays.toString(estimate(a, 8)));  // K 0.5: a bit higher
        assertEquals("[117, 78]", java.util.Arrays.toString(estimate(a, 6)));  // K 0.375: lower
        assertEquals("[99, 65]", java.util.Arrays.toString(estimate(a, 4)));   // K 0.25, taken as 0.3: lowest
        assertEquals("[000, 000]", java.util.Arrays.toString(estimate(a, 0))); // no wave form: no value
        idle(2000);
        // No result page is ever started after these rounds, which were cut short by letting go,
        // even with 2000 s of clock.
        assertNull(started(a));

        // The value is written in the same three-number form the meter stores, and a new screen is
        // opened. With K 0.5 at 72/min, its estimate then equals the stored 150/95 exactly.
        PreferenceUtils.set(a, "cc3", "150/95/70"); // calibrated: the values move to the user's
        BloodPressureMeasureActivity fixed = open();
        assertEquals("[150, 95]", java.util.Arrays.toString(estimate(fixed, 8)));
    }

    @Test
    public void levelTextFollowsHighAndLow() {
        // Each row is {high, low, expected level text}. 150/95 and 150/85 share a high but get
        // different texts, so the low value takes part in the choice.
        int[][] cases = {{85, 70, R.string.short_result_blood_one}, {130, 85, R.string.short_result_blood_three},
            {150, 95, R.string.short_result_blood_four}, {150, 85, R.string.short_result_blood_seven},
            {170, 105, R.string.short_result_blood_five}, {190, 115, R.string.short_result_blood_six}};
        for (int[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodPressureResultActivity.class)
                    .putExtra("high", c[0]).putExtra("low", c[1]);
            BloodPressureResultActivity r = Robolectric.buildActivity(BloodPressureResultActivity.class, intent).setup().get();
            // The pair as high/low is the failure message, naming the case that broke.
            assertEquals(c[0] + "/" + c[1], r.getString(c[2]), text(r, R.id.result_short_string));
        }
    }
}
