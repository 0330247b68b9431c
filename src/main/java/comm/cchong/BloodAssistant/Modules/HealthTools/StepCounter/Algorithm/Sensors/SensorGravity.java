/*
 * Process-wide singleton holding the accelerometer's gravity magnitude and some settings stored in
 * SharedPreferences. The constructor loads the stored gravity, treats missing values or values at
 * or below 1 as the default, and while the default is in use starts a GravityDetectorListener
 * under its own wake lock. That listener later calls setGravity and stopDetectGravity. The static
 * helpers count a reading as still when its vector length is within 0.45 of the current gravity.
 * Each setter commits its preference before it updates the field.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;

import java.util.ArrayList;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.AppContextHolder;

public final class SensorGravity {
    /**
     * Marker value: while mGravity equals it, gravity counts as unmeasured, and
     * GravityDetectorListener keeps feeding its detector.
     */
    public static final float DEFAULT_GRAVITY = 9.812345F;
    private static SensorGravity instance_;
    private static PowerManager sPowerManager = (PowerManager) AppContextHolder.context().getSystemService(Context.POWER_SERVICE);
    /**
     * mGravity is package-private because GravityDetectorListener reads it directly.
     */
    float mGravity; private int isAccFrequencyChange_;
    private GravityDetectorListener mGravityDetectorListener;
    private Sensor mSensor;
    private SensorManager mSensorManager = (SensorManager) AppContextHolder.context()
            .getSystemService(Context.SENSOR_SERVICE);
    private int mIsWakeupAligned;
    /**
     * Kept equal to 1 / mGravity by the constructor and setGravity, for example 0.1 for a gravity
     * of 10.
     */
    private float mGravityInv;
    private WakeLockManager mPwlForGravity = new WakeLockManager("startDetectGravity");

    private SensorGravity() {
        this.mSensor = this.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // With no accelerometer, every field keeps its Java default: gravity 0, inverse 0 and a
        // wake-up alignment of 0 rather than -1.
        if (this.mSensor != null) {
            SharedPreferences kvc = getUserPreferences();
            this.mGravity = kvc.getFloat("ACC_GRAVITY", DEFAULT_GRAVITY);
            if (this.mGravity <= 1.0F) {
                this.mGravity = DEFAULT_GRAVITY;
            }

            this.mGravityInv = 1.0F / this.mGravity;
            // No stored gravity yet: measure it from the accelerometer
            if (this.mGravity == DEFAULT_GRAVITY) {
                startDetectGravity();
            }

            // -1 when no value has been stored.
            this.mIsWakeupAligned = kvc.getInt("WAKEUP_ALIGNED", -1);
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, and therefore start
     * detection only once.
     */
    public static synchronized SensorGravity getInstance() {
        if (instance_ == null) {
            instance_ = new SensorGravity();
        }

        return instance_;
    }

    public static SharedPreferences getUserPreferences() {
        return AppContextHolder.context().getSharedPreferences("XIAOBAI_EV", Context.MODE_PRIVATE);
    }

    /**
     * Returns true at the first sample that shows movement; an empty list gives false.
     */
    public static boolean isBigMotion(ArrayList<float[]> arrayList) {
        for (float[] data : arrayList) {
            if (!isNoMovement(data)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isBigMotion(float[] data) {
        return !isNoMovement(data);
    }

    /**
     * Example: with gravity 9.81, a reading of length 10.0 differs by 0.19 and counts as still,
     * while 10.3 differs by 0.49 and counts as motion. The first call builds the singleton, which
     * may start detection.
     */
    public static boolean isNoMovement(float[] data) {
        return Math.abs(Math.sqrt(data[0] * data[0] + data[1] * data[1] + data[2] * data[2]) - SensorGravity.getInstance().gravity()) < 0.45D;
    }

    @SuppressWarnings("deprecation")
    public static boolean isScreenOn() {
        return sPowerManager.isScreenOn();
    }

    /**
     * Samples at 50,000 µs under a dedicated wake lock so that measuring continues while the
     * screen is off.
     */
    private void startDetectGravity() {
        mPwlForGravity.acquireWakeLock(AppContextHolder.context());
        mGravityDetectorListener = new GravityDetectorListener(this);
        this.mSensorManager.registerListener(mGravityDetectorListener, this.mSensor, 50000);
    }

    final void stopDetectGravity() {
        this.mSensorManager.unregisterListener(mGravityDetectorListener);
        mPwlForGravity.releaseWakeLock();
    }

    public final float gravity() {
        return this.mGravity;
    }

    public final float gravityInv() {
        return this.mGravityInv;
    }

    /**
     * Always true, so PedometerService.setActive always takes the wake lock.
     */
    public final boolean isPartialWakeLockAcc() {
        return true;
    }

    public final int isWakeupAligned() {
        return this.mIsWakeupAligned;
    }

    /**
     * commit writes synchronously and blocks the caller until the preference is saved.
     */
    public final void setAccFrequencyChange(int value) {
        SharedPreferences preferences = getUserPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ACC_FREQUENCY_CHANGE", value);
        editor.commit();
        this.isAccFrequencyChange_ = value;
    }

    /**
     * Only persisted; no field of this class keeps the value.
     */
    public final void setAccelerometerFrozen(int fronzen) {
        SharedPreferences preferences = getUserPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ACC_FROZON_ON_STANDBY", fronzen);
        editor.commit();
    }

    /**
     * Expects a positive value; 0 would make gravityInv infinite.
     */
    public final void setGravity(float value) {
        SharedPreferences preferences = getUserPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("ACC_GRAVITY", value);
        editor.commit();
        this.mGravity = value;
        this.mGravityInv = 1.0F / this.mGravity;
    }

    /**
     * Persists the value so the constructor reloads it on the next start.
     */
    public final void setWakeupAligned(int value) {
        SharedPreferences preferences = getUserPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("WAKEUP_ALIGNED", value);
        editor.commit();
        this.mIsWakeupAligned = value;
    }
}
