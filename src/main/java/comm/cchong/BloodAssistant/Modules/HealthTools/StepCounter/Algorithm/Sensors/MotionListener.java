/*
 * Turns raw accelerometer events into recorded pedometer steps. One shared instance, built by the
 * first getInstance call, pushes each event to a CPU-sleep detector and then, through a low-pass
 * filter, to a peak step counter that calls onStep back. Each onStep adds one step record through
 * PedometerManager. When the detector reports the CPU was off, the running PedometerService is
 * told that events were interrupted, and the event is still processed.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.CpuSleepDetector;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.LowPassFilter;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.Peak;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.PeakStepCounter;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector.StepListener;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.AppContextHolder;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;

/**
 * Accelerometer listener of the pedometer service: low-pass filter -> peak step detector -> one recorded step per step.
 * Times are the events' own timestamps in milliseconds, so batched events keep their spacing.
 */
public final class MotionListener implements SensorEventListener, StepListener {
    private static MotionListener sInstance;

    private final LowPassFilter mFilter = new LowPassFilter();
    private final PeakStepCounter mStepCounter = new PeakStepCounter();
    private final CpuSleepDetector mCpuSleepDetector = new CpuSleepDetector();

    private MotionListener() {
        // gravity: the stored value, or measured once from the accelerometer
        SensorGravity.getInstance();
        // Registers this instance as the counter's listener, so detected steps arrive in onStep
        // below.
        mStepCounter.setStepListener(this);
    }

    /**
     * Synchronized, so concurrent first calls still build only one filter and counter chain.
     */
    public static synchronized MotionListener getInstance() {
        if (sInstance == null) {
            sInstance = new MotionListener();
        }
        return sInstance;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        mCpuSleepDetector.pushData(event);
        // The interruption check runs only while a PedometerService instance exists; otherwise the
        // sample simply continues into the step pipeline.
        if (mCpuSleepDetector.isCPUOff() && PedometerService.getInstance() != null) {
            PedometerService.getInstance().motionEventInterrupted();
        }
        // Nanoseconds to milliseconds by integer division, e.g. 5,000,000,000 ns becomes 5000 ms;
        // the same time goes to the filter and the counter.
        long time = event.timestamp / 1000000L;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        mFilter.filter(time, x, y, z);
        // The filter is fed this sample first, so getNorm is read after this sample has gone in;
        // the raw x, y and z are passed on as well.
        mStepCounter.onAccelerometerChanged(time, x, y, z, (float) mFilter.getNorm());
    }

    @Override
    public void onStep(Peak peak, int stepCount) {
        // Each callback adds exactly one record; the peak and running stepCount are not used here.
        PedometerManager.sharedInstance().addRecordStep(AppContextHolder.context());
    }
}
