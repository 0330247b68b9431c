/*
 * Background service that runs step tracking by keeping the accelerometer listener registered
 * while the user may be moving, and by swapping it for a periodic wake-up alarm when idle.
 * onCreate looks up the accelerometer, takes the shared MotionListener, activates tracking,
 * registers for screen on and off broadcasts, and then publishes itself as the static instance.
 * setActive takes a wake lock, cancels the alarm and registers the listener. setSleepy does the
 * reverse and arms HeartBeatAlarm, whose receiver calls setActive again when it sees motion.
 * mmActive records whether the listener is registered, so repeated starts don't register it twice.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.HeartBeatAlarm;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerDownloadService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.MotionListener;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.WakeLockManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.SensorGravity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.AppContextHolder;
import comm.cchong.G7Annotation.Service.ServiceRegister;

@ServiceRegister(id = "pedometer")
public class PedometerService extends Service {
    /**
     * While this is true, resumeMotionTracker only releases the wake lock and leaves the listener
     * unregistered.
     */
    private static boolean stopMotion = false;
    private static PedometerService sInstance = null;
    // Maximum report latency for batched sensor events, in microseconds
    private static final int BATCH_DELAY = 10000000;
    /**
     * The shared alarm singleton; setActive and setSleepy both use it, so neither may run after
     * onDestroy has nulled it.
     */
    HeartBeatAlarm mHeartBeatSetting = HeartBeatAlarm.getInstance();
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private BroadcastReceiver mPowerKeyReceiver = null;
    private MotionListener motionListener;
    /**
     * True only after a registration call reported success, and cleared by pauseMotionTracker and
     * unregisterAccListener.
     */
    private volatile boolean mmActive;

    public static PedometerService getInstance() {
        return sInstance;
    }

    private void initMotionTracker() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private void registerScreenActionBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mPowerKeyReceiver = new ScreenActionReceiver(this);
        AppContextHolder.context().registerReceiver(mPowerKeyReceiver, filter);
    }

    /**
     * Keep-alive is wanted only when PedometerDownloadService reports that it is not installed.
     */
    public static boolean shouldKeepAlive(Context context) {
        return !PedometerDownloadService.isInstalled(context);
    }

    private void startMotionTrack() {
        initMotionTracker();
        motionListener = MotionListener.getInstance();
        this.setActive();
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; it is
     * caught and the field is cleared so that onDestroy can carry on.
     */
    private void unregisterScreenActionBroadcastReceiver() {
        try {
            AppContextHolder.context().unregisterReceiver(mPowerKeyReceiver);
        } catch (IllegalArgumentException e) {
            mPowerKeyReceiver = null;
        }
    }

    public void motionEventInterrupted() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        startMotionTrack();
        registerScreenActionBroadcastReceiver();
        // The instance is published last, so getInstance returns null until tracking and the
        // screen receiver are set up; HeartBeatReceiver checks for that null.
        sInstance = this;
    }

    @Override
    public void onDestroy() {
        // pauseMotionTracker needs mSensorManager, so it runs before the field is nulled;
        // unregisterAccListener at the end then finds null and does nothing.
        if (mSensorManager != null) {
            pauseMotionTracker();
            mSensorManager = null;
        }

        if (mHeartBeatSetting != null) {
            mHeartBeatSetting.cancelAlarm();
            mHeartBeatSetting = null;
        }

        // Release any WakeLock
        WakeLockManager.getInstance().releaseWakeLock();

        this.unregisterScreenActionBroadcastReceiver();
        unregisterAccListener();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // If PedometerManager says the service isn't needed, it stops itself; otherwise it
        // reclaims the static instance if that is empty and re-registers only when inactive. Both
        // paths return START_STICKY.
        if (!PedometerManager.sharedInstance().needStart(this)) {
            stopSelf();
        } else {
            if (sInstance == null) {
                sInstance = this;
            }
            if (!this.mmActive) {
                setActive();
            }
        }
        return START_STICKY;
    }

    /**
     * If unregistering throws, for example because mSensorManager is null, the exception is
     * printed and mmActive keeps its old value.
     */
    public void pauseMotionTracker() {
        try {
            this.mSensorManager.unregisterListener(motionListener);
            this.mmActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A sampling period of 50,000 µs is 20 events per second. On KitKat and later it first tries
     * batched registration with up to 10 s of latency, and if that fails or the SDK is older it
     * falls back to plain registration. mmActive then holds the result of that call, and nothing
     * happens when mSensorManager is null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void registerAccListener() {
        if (mSensorManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && mSensorManager.registerListener(this.motionListener, this.mSensor, 50000, BATCH_DELAY)) {
                this.mmActive = true;
            } else {
                this.mmActive = mSensorManager.registerListener(this.motionListener, this.mSensor, 50000);
            }
        }
    }

    public void resumeMotionTracker() {
        if (stopMotion) {
            WakeLockManager.getInstance().releaseWakeLock();
            return;
        }
        registerAccListener();
    }

    /**
     * Does nothing when the listener is already registered. The wake lock is taken first
     * (isPartialWakeLockAcc always returns true), and the pending heartbeat is cancelled before
     * the listener is registered.
     */
    public void setActive() {
        if (!this.mmActive) {
            if (SensorGravity.getInstance().isPartialWakeLockAcc()) {
                WakeLockManager.getInstance().acquireWakeLock(AppContextHolder.context());
            }
            mHeartBeatSetting.cancelAlarm();
            this.resumeMotionTracker();
        }
    }

    /**
     * Runs unconditionally: it unregisters the listener, replaces any pending heartbeat with one 7
     * s ahead, and drops the wake lock so the device may sleep until HeartBeatReceiver fires.
     */
    public void setSleepy() {
        this.pauseMotionTracker();
        mHeartBeatSetting.cancelAlarm();
        mHeartBeatSetting.setAlarm();
        WakeLockManager.getInstance().releaseWakeLock();
    }

    /**
     * Unlike pauseMotionTracker, this checks for a null manager instead of catching exceptions.
     */
    public void unregisterAccListener() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this.motionListener);
            this.mmActive = false;
        }
    }
}
