/*
 * Holds one PowerManager partial wake lock per instance, named by the tag given at construction;
 * getInstance returns the process-wide instance tagged "pedometer". The lock object is created on
 * the first acquireWakeLock call, the first point where a Context is available, and later calls
 * reuse it.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.Context;
import android.os.PowerManager;

/**
 * A partial wake lock under a tag; the shared one keeps the CPU up while the pedometer listens.
 */
public class WakeLockManager {
    private static WakeLockManager sInstance;

    private final String mTag;
    private PowerManager.WakeLock mWakeLock;

    public WakeLockManager(String tag) {
        mTag = tag;
    }

    public static synchronized WakeLockManager getInstance() {
        if (sInstance == null) {
            sInstance = new WakeLockManager("pedometer");
        }
        return sInstance;
    }

    public synchronized void acquireWakeLock(Context context) {
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, mTag);
            // Not reference-counted, so several acquire calls are all undone by one release.
            mWakeLock.setReferenceCounted(false);
        }
        mWakeLock.acquire();
    }

    public synchronized void releaseWakeLock() {
        // Does nothing when no lock was ever created or the lock is not currently held.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
