/*
 * Drives the coin and update features against the test server. A signed-in user with 10 coins
 * shares a task and is paid once, opens the coin store and finishes the step task. A newer version
 * put in the version store is downloaded through the download service and offered for install. The
 * before method puts the same account on the server and in the app, so both tests run as that
 * user.
 */
package comm.cchong.BloodAssistant;

import android.content.Intent;
import android.widget.TextView;

import comm.cchong.AppTestBase;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps.AppDownloadService;
import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.BloodAssistant.Modules.CoinModule.ShareRequest;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.data.NewVersionStore;
import comm.cchong.BloodAssistant.update.UpdateManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.account.AccountInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily tasks and their coins, self-update. */
public class CoinTest extends AppTestBase {
    private JSONObject user;

    @Before
    public void logIn() throws Exception {
        // The server record gets this device's id under _device_id, next to the same name and
        // password the app is given below.
        String device = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getDeviceId();
        user = server.store().add("users", new JSONObject().put("Username", "13800000003").put("Password", "secret3")
                .put("Coin", 10).put("_device_id", device));
        AccountInfo me = new AccountInfo();
        me.Username = "13800000003";
        me.setPassword("secret3");
        // The app user is set after the server row exists, so requests from here on run as this
        // account. The row returned by add is read again later, and user.getInt("Coin") then shows
        // the server's changes.
        BloodApp.getInstance().setCCUser(me);
    }

    @Test
    public void finishedTaskAddsCoinsOnceADayWithItsPopupAndTheStoreOpens() throws Exception {
        // the pedometer starts again on this test's files: no steps today
        ReflectionHelpers.setStaticField(PedometerFileManager.class, "sInstance", null);
        // Both static singletons are cleared so that sharedInstance builds new ones. Leaving
        // either in place would carry step counts over from an earlier test.
        ReflectionHelpers.setStaticField(PedometerManager.class, "sInstance", null);
        PedometerManager pedometer = PedometerManager.sharedInstance(RuntimeEnvironment.getApplication());
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        // One share of the passometer task. The coin dialog appearing under its tag marks the
        // reward, and Coin goes from 10 to 15.
        tasks.getScheduler().sendOperation(new ShareRequest("passometer", null));
        waitFor(() -> tasks.getSupportFragmentManager().findFragmentByTag("coin_task_dialog") != null);
        assertEquals(15, user.getInt("Coin"));

        // the second share of the day pays nothing
        tasks.getScheduler().sendOperation(new ShareRequest("passometer", null));
        // settle is used rather than waitFor because no dialog is expected to show, and Coin stays
        // at 15.
        settle();
        assertEquals(15, user.getInt("Coin"));

        tasks.findViewById(R.id.mytask_btn_goto_exchange).performClick();
        Intent store = shadowOf(tasks).getNextStartedActivity();
        assertEquals(CommonWebViewActivity40.class.getName(), store.getComponent().getClassName());
        // The store opens in CommonWebViewActivity40. Its address is in extra z5 and must end with
        // the coin-store action and this username.
        assertTrue(store.getStringExtra("z5").endsWith("openCoinStore&username=13800000003"));

        // the step task is done at the 100 steps that coins can be taken for
        assertEquals("To do", ((TextView) tasks.findViewById(R.id.undo_5)).getText().toString());
        for (int i = 0; i < 100; i++) {
            pedometer.addRecordStep(RuntimeEnvironment.getApplication());
        }
        // A newly built activity is needed to read the new count. The one above was set up before
        // the 100 steps.
        MyTaskActivity later = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        assertEquals("Done", ((TextView) later.findViewById(R.id.undo_5)).getText().toString());
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        NewVersionStore.getInstance(RuntimeEnvironment.getApplication()).setNewVersion("2.4.1", "");
        assertFalse(UpdateManager.getInstance(RuntimeEnvironment.getApplication()).hasNewVersion(true));
        NewVersionStore.getInstance(RuntimeEnvironment.getApplication()).setNewVersion("3.0", "");
        // 2.4.1 is not reported as newer, while 3.0 and 2.5.0 are.
        assertTrue(UpdateManager.getInstance(RuntimeEnvironment.getApplication()).hasNewVersion(true));
        NewVersionStore.getInstance(RuntimeEnvironment.getApplication()).setNewVersion("2.5.0", "Faster");
        assertTrue(UpdateManager.getInstance(RuntimeEnvironment.getApplication()).hasNewVersion(true));

        BloodApp.startDownloadUpdate(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records started services without running them, so the recorded intent is fed
        // to a service built by hand.
        Robolectric.buildService(AppDownloadService.class, started).create().startCommand(0, 1);
        waitFor(() -> {
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });
        // "later" hides this version until the user asks
        UpdateManager.getInstance(RuntimeEnvironment.getApplication()).updateLater();
        // After updateLater, only the call with false hides the version; the call with true still
        // reports it.
        assertFalse(UpdateManager.getInstance(RuntimeEnvironment.getApplication()).hasNewVersion(false));
        assertTrue(UpdateManager.getInstance(RuntimeEnvironment.getApplication()).hasNewVersion(true));
    }
}
