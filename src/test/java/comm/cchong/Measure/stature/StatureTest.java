/*
 * Runs the height measurement with a shadowed GPS and accelerometer, then computes the BMI from a
 * typed height and weight. at builds a GPS fix at a given altitude. The floor altitude follows
 * each fix until its button confirms it, and the head altitude follows until a volume key confirms
 * it. Later fixes change neither value. The hand tab's galleries give height and weight. The
 * result page shows their BMI, names its band and saves it when stored, and bmiBands checks each
 * band edge.
 */
package comm.cchong.Measure.stature;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Measure.MeasureTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The altitude at the feet and at the head by GPS, the accelerometer, height and weight to the BMI. */
public class StatureTest extends MeasureTestBase {

    private static Location at(double altitude) {
        // Latitude, longitude, accuracy and the current time complete the fix; only the altitude
        // differs between calls.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        location.setAltitude(altitude);
        location.setAccuracy(3);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void gpsAltitudesAccelerometerAndHandEnteredHeightAndWeightGiveTheBmi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        StatureMeasureActivity screen = Robolectric.buildActivity(StatureMeasureActivity.class).setup().get();
        idle(1);
        // the phone on the floor
        gps.simulateLocation(at(12.5));
        idle(0.1);
        assertEquals("12.5", text(screen, R.id.location_1_gaodu));
        screen.findViewById(R.id.gaodu1_button).performClick();
        // A later fix at 13 m checks that the confirmed floor value no longer moves.
        gps.simulateLocation(at(13));
        idle(0.1);
        assertEquals("12.5", text(screen, R.id.location_1_gaodu)); // kept once confirmed
        // then on the head, confirmed with a volume key
        screen.findViewById(R.id.gaodu_step_2).performClick();
        gps.simulateLocation(at(14.25));
        idle(0.1);
        assertEquals("14.25", text(screen, R.id.location_2_gaodu));
        // onKeyDown returns true, so the screen handles the volume key itself as the confirmation.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        gps.simulateLocation(at(15));
        idle(0.1);
        assertEquals("14.25", text(screen, R.id.location_2_gaodu));
        // the accelerometer: gravity from 200 steady readings
        for (int i = 0; i < 200; i++) {
            // Each reading has 9.8 along z and zero on x and y, so the averaged gravity starts
            // with 9.8.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.8f}).build());
        }
        assertTrue(text(screen, R.id.shengao), text(screen, R.id.shengao).startsWith("9.8"));

        // the hand tab: 175 cm, 70 kg
        ((ViewGroup) screen.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(2).performClick();
        idle(1);
        ((Gallery) screen.findViewById(R.id.gallary_height)).setSelection(175 - WeightHandFragment.MIN_HEIGHT);
        ((Gallery) screen.findViewById(R.id.gallary_weight)).setSelection(70 - WeightHandFragment.MIN_WEIGHT);
        screen.findViewById(R.id.buttonEnter).performClick();
        Activity result = next(screen);
        // 70 / 1.75² = 70 / 3.0625 ≈ 22.857, shown to two places as 22.86.
        assertEquals("22.86", text(result, R.id.bmp_info));
        assertEquals("正常", text(result, R.id.result_txt));
        result.findViewById(R.id.btn_store).performClick();
        // Tapping btn_store saves the value and also closes the result page.
        assertEquals(Arrays.asList("22.86"), saved("bmi"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void bmiBands() {
        // The activity is built without setup, so getResultTxt runs on an activity that was never
        // created.
        WeightResultActivity result = Robolectric.buildActivity(WeightResultActivity.class).get();
        // Each value pairs by index with the band text below, taken on both sides of every edge:
        // 18.4/18.5, 23.9/24, 27.8/27.91, 29.8/29.91, 34.8/34.91 and 39.9/40.
        float[] bmi = {18.4f, 18.5f, 23.9f, 24f, 27.8f, 27.91f, 29.8f, 29.91f, 34.8f, 34.91f, 39.9f, 40f};
        String[] band = {"偏瘦", "正常", "正常", "超重", "超重", "偏胖", "偏胖", "肥胖", "肥胖", "重度肥胖", "重度肥胖", "极度肥胖"};
        for (int i = 0; i < bmi.length; i++) {
            assertEquals("BMI " + bmi[i], band[i], result.getResultTxt(bmi[i]));
        }
        assertFalse(result.isFinishing());
    }
}
