package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

/**
 * The wake lock under the name the stature screen uses.
 */
public class PowerWakeLock extends WakeLockManager {
    public PowerWakeLock(String tag) {
        super(tag);
    }
}
