/*
 * Handles the heartbeat alarm by sampling the accelerometer briefly to decide whether the
 * pedometer should wake up. onReceive takes a wake lock and registers at 50,000 µs. Each event
 * then either ends the check once 300 ms have passed, re-arming the alarm if the service exists,
 * or, when the reading differs from gravity by 0.45 or more or the app is in the foreground,
 * unregisters and calls PedometerService.setActive. Both exits release the wake lock.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.AppContextHolder;

public class HeartBeatReceiver extends BroadcastReceiver implements SensorEventListener {
    private SensorManager mSensorManager = (SensorManager) AppContextHolder.context().getSystemService(Context.SENSOR_SERVICE);
    private Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    /**
     * Reset on each broadcast; the 300 ms window is measured from this value.
     */
    private long startTime = 0L;

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onReceive(Context context, Intent intent) {
        WakeLockManager.getInstance().acquireWakeLock(context);
        startTime = System.currentTimeMillis();
        // Register AccelerometerListener
        mSensorManager.registerListener(this, mSensor, 50000);
    }

    public void onSensorChanged(SensorEvent event) {
        // If it costs more than 300 ms, release the wake lock
        if (System.currentTimeMillis() - startTime > 300) {
            mSensorManager.unregisterListener(this);
            // The alarm is re-armed only while a service instance exists, so once getInstance
            // returns null the heartbeat chain is not renewed.
            if (PedometerService.getInstance() != null) {
                HeartBeatAlarm.getInstance().setAlarm();
            }
            WakeLockManager.getInstance().releaseWakeLock();
            return;
        }

        // Events inside the window that show no motion while the app is in the background leave
        // the listener registered, so sampling goes on.
        if (SensorGravity.isBigMotion(event.values) || !AppContextHolder.isBackground()) {
            mSensorManager.unregisterListener(this);
            WakeLockManager.getInstance().releaseWakeLock();
            if (PedometerService.getInstance() != null) {
                PedometerService.getInstance().setActive();
            }
        }
    }
}
