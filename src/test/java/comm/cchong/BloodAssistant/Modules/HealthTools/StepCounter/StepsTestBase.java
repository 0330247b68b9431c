/*
 * Before each step-counter test, clears the static singleton fields of the pedometer classes,
 * LocalBroadcastManager, UserAccount and SensorGravity through reflection. It then builds a new
 * PedometerManager on this test's application. Subclasses use the app and pedometer fields it
 * sets.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.AppTestBase;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.HeartBeatAlarm;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.MotionListener;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.SensorGravity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The pedometer's singletons outlive a test: they start again on this test's app (its files, preferences, sensors). */
public abstract class StepsTestBase extends AppTestBase {
    protected Application app;
    protected PedometerManager pedometer;

    @Before
    public void freshPedometer() {
        app = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[] {PedometerFileManager.class, PedometerManager.class, PedometerService.class,
                MotionListener.class, HeartBeatAlarm.class}) {
            // Every class in the list must declare a static field named exactly sInstance, or
            // ReflectionHelpers fails.
            ReflectionHelpers.setStaticField(c, "sInstance", null);
        }
        // LocalBroadcastManager keeps its instance in mInstance; clearing it keeps receivers
        // registered in an earlier test from getting this test's broadcasts.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(UserAccount.class, "sUser", null);
        ReflectionHelpers.setStaticField(SensorGravity.class, "instance_", null);
        // Created last, after every reset, so the manager and whatever it creates bind to the new
        // app.
        pedometer = PedometerManager.sharedInstance(app);
    }
}
