package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.StepsTestBase;
import comm.cchong.G7Annotation.Service.SV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

public class PedometerServiceTest extends StepsTestBase {
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void startService() {
        // the phone's accelerometer, there before the service asks for it
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        sensors = Shadows.shadowOf(manager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        SV.startService(app, "pedometer");
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // The service is built from the intent that SV.startService recorded, so it starts as it
        // does in the app.
        Robolectric.buildService(PedometerService.class, started).create().startCommand(0, 1);
    }

    /** Accelerometer samples every 20 ms for the given seconds: gravity plus an up-down swing at the given steps a second. */
    private void move(double seconds, double stepsPerSecond) {
        // 50 samples a second, 20 ms apart: 30 s gives 1500 samples.
        for (int i = 0; i < seconds * 50; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            // Time comes from the advanced clock, so the wave carries on across calls without a
            // jump.
            double t = SystemClock.elapsedRealtime() / 1000.0;
            // At 0 steps a second the cosine stays at 1: a constant 3 m/s² offset with no peaks.
            float swing = (float) (3 * Math.cos(2 * Math.PI * stepsPerSecond * t));
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(SystemClock.elapsedRealtimeNanos())
                    .setValues(new float[] {0.3f, 0.2f, 9.81f + swing}).build());
        }
    }

    @Test
    public void walkingIsCountedStandingIsNot() {
        move(30, 0);
        // Standing, the first 30 s, counts nothing.
        assertEquals(0, pedometer.getCurrentStep());
        // 30 s at 2 steps a second makes 60 peaks; only 59 are closed before the 3 s pause.
        move(30, 2);
        move(3, 0);
        // a step counts when the next peak has come: the walk's last one is still open
        assertEquals(59, pedometer.getCurrentStep());
        // after the pause a new walk must first make 8 steps: its 6 count nothing, they close the last walk's step
        move(3, 2);
        move(3, 0);
        // 59 + 1: only the closing step is added. The day's data agrees with the live count.
        assertEquals(60, pedometer.getCurrentStep());
        assertEquals(60, pedometer.getDataToday().getStep());
    }
}
