package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.StepsTestBase;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BloodAssistant.coin.DataWriter;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class PedometerManagerTest extends StepsTestBase {

    private void walk(int steps) {
        for (int i = 0; i < steps; i++) {
            pedometer.addRecordStep(app);
        }
    }

    /** The last half-hour count of today that the stand-in keeps, or -1. */
    private int uploaded() throws Exception {
        JSONObject day = server.store().find("pedometer_steps", "date", DateUtils.getServerStrYMD(Calendar.getInstance()));
        // Index 48 of the 49 half-hour counts is the latest, which is the day's total so far.
        return day == null ? -1 : day.getJSONArray("steps").getInt(48);
    }

    private void waitForUpload(final int steps) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return uploaded() == steps;
            }
        });
    }

    @Test
    public void stepsAreUploadedOnlyWhenSignedIn() throws Exception {
        walk(120);
        settle();
        // Not signed in, so there is no day record at all.
        assertEquals(-1, uploaded());

        // signed in to the contest
        UserAccount account = UserAccount.getUser(app);
        account.setUnionId("wx-anna");
        account.login();
        walk(1);     // the first step after sign-in is sent: 5 minutes have passed since no upload
        waitForUpload(121);
        walk(99);    // then every 100 steps (uploads run on parallel threads: wait for each before the next)
        settle();
        // 99 steps after the upload it still reads 121; the next upload comes at 100.
        assertEquals(121, uploaded());
        walk(1);
        // 121 + 100 = 221.
        waitForUpload(221);
        JSONObject day = server.store().find("pedometer_steps", "date", DateUtils.getServerStrYMD(Calendar.getInstance()));
        assertEquals("wx-anna", day.getString("union_id"));
        // 49 slots, 0 through 48.
        assertEquals(49, day.getJSONArray("steps").length());
        assertEquals(1, pedometer.getRecordStepCount());
    }

    @Test
    public void caloriesFollowGenderHeightWeightAndTheDaysRecords() {
        pedometer.setHeight(160, app);
        pedometer.setWeight(50, app);
        pedometer.setGender(1, app);
        // 1000 x 50 x 160 x 3.33e-6 = 26.6, truncated to 26.
        assertEquals(26, pedometer.getCalories(1000, app));   // 1000 x 50 x 160 x 3.33e-6
        pedometer.setGender(2, app);
        // 26.6 x 0.85 = 22.6, truncated to 22.
        assertEquals(22, pedometer.getCalories(1000, app));   // women: x 0.85
        // today's measured stature and weight come before the settings
        DataWriter.writeData(app, "stature", "180");
        DataWriter.writeData(app, "weight", "80.6");
        assertEquals(180, pedometer.getHeight(app));
        // 80.6 kg is truncated to 80.
        assertEquals(80, pedometer.getWeight(app));
        // 1000 x 80 x 180 x 3.33e-6 x 0.85 = 40.8, so the women's factor still applies.
        assertEquals(40, pedometer.getCalories(1000, app));
    }
}
