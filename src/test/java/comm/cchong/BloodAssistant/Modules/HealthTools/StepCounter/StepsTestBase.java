package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.AppTestBase;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.HeartBeatAlarm;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.MotionListener;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.SensorGravity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BloodAssistant.coin.DataWriter;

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
            ReflectionHelpers.setStaticField(c, "sInstance", null);
        }
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(UserAccount.class, "sUser", null);
        ReflectionHelpers.setStaticField(SensorGravity.class, "instance_", null);
        ReflectionHelpers.setStaticField(DataWriter.class, "dbHelper", null);
        DataWriter.getInstance(app).initDatabaseNew();
        pedometer = PedometerManager.sharedInstance(app);
    }

    /** Signs in to the contest as the WeChat sign-in does (its own https calls cannot reach the stand-in). */
    protected void signInWeChat(String unionId, String nickname) {
        Intent auth = new Intent("auth_succeed").putExtra("unionId", unionId).putExtra("nickname", nickname)
                .putExtra("headimgurl", "http://wx.qlogo.example/" + unionId);
        LocalBroadcastManager.getInstance(app).sendBroadcast(auth);
    }
}
