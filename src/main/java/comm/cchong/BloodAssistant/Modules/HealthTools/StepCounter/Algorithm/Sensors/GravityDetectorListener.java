/*
 * Accelerometer listener that feeds events to its GravityDetector only while SensorGravity still
 * holds the default gravity. Once the detector reports a measured value, it stores that value
 * through setGravity and stops detection.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class GravityDetectorListener implements SensorEventListener {
    public GravityDetector mGravityDetector;
    final SensorGravity sensorGravity;

    public GravityDetectorListener(SensorGravity sensorGravity) {
        this.sensorGravity = sensorGravity;
        this.mGravityDetector = new GravityDetector();
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void onSensorChanged(SensorEvent evt) {
        // After setGravity stores a different value, any further events are ignored even if they
        // still arrive.
        if (this.sensorGravity.mGravity == SensorGravity.DEFAULT_GRAVITY) {
            this.mGravityDetector.pushEvent(evt);
            // The detector leaves the default value until it has measured gravity
            if (this.mGravityDetector.gravity() != 9.812344551086426D) {
                this.sensorGravity.setGravity((float) this.mGravityDetector.gravity());
                String.format("Gravity: %.8f", new Object[]{Double.valueOf(this.mGravityDetector.gravity())});
                // Unregisters this listener and releases the wake lock that was held during
                // detection.
                this.sensorGravity.stopDetectGravity();
            }
        }

    }
}
