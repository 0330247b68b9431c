/*
 * Exercises the app's start-up and notification path under Robolectric. A local app-init broadcast
 * is sent and the main looper idled, after which the tests check the stored push registration, the
 * services started and the records database. Push payloads delivered through the push client, and
 * notices or replies served by the test server through the pull services, must each post a
 * notification whose tap intent opens a given screen with its extras. The helpers read posted
 * notifications by id and drain the shadow's queue of started services, so each call to
 * startedServices consumes what it returns. The last test follows a local tip from its scheduled
 * alarm to its notification, then checks that boot starts the news service again.
 */
package comm.cchong.BloodAssistant;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import backend.BloodApi;

import com.xiaomi.mipush.sdk.MiPushClient;

import comm.cchong.AppTestBase;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CCPushAction.CCActWapActivity;
import comm.cchong.BloodAssistant.Service.NewsPullService;
import comm.cchong.BloodAssistant.Service.RepliesPullService;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.data.ReplyStore;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.BroadcastReceiver.AlarmReceiver;
import comm.cchong.Common.BroadcastReceiver.BootBroadcastReceiver;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.AskQuestion.MineProblemDetailActivity;
import comm.cchong.PersonCenter.FeedbackActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App init, push messages, the pull services, boot. */
public class PushAndServicesTest extends AppTestBase {

    /**
     * Robolectric's application context; every helper goes through it, so all reads and writes
     * share one context.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The shadow of this manager records each posted notification by id, which opened() and the
     * size check read back.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The activity a notification opens. */
    private static Intent opened(int id) {
        // Fails with the id in the message when nothing was posted under it, instead of a bare
        // NullPointerException on the next line.
        Notification n = shadowOf(notifications()).getNotification(id);
        assertNotNull("notification " + id, n);
        PendingIntent tap = n.contentIntent;
        // The shadow of the PendingIntent keeps the Intent it was built from, so target and extras
        // are checked without firing it.
        return shadowOf(tap).getSavedIntent();
    }

    private static Set<String> startedServices() {
        Set<String> names = new HashSet<String>();
        Intent i;
        // getNextStartedService removes each intent as it returns it and gives null when the queue
        // is empty, so the set holds the class names started since the last drain, duplicates
        // collapsed.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    private static void appInit() {
        // Init runs on this local broadcast, not at application creation; idling the looper for 4
        // seconds lets delayed work posted by the receiver run before any assertion.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent(BloodApp.ACTION_APP_INIT));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    @Test
    public void appInitRegistersPushStartsServicesAndOpensTheDatabase() throws Exception {
        appInit();
        // A non-empty "regID" preference shows push registration finished during init, and the
        // preference under "m1" must read true.
        assertFalse(PreferenceUtils.get(app(), "regID", "").isEmpty());
        assertTrue(PreferenceUtils.get(app(), "m1", false));
        Set<String> services = startedServices();
        assertTrue(services.toString(), services.contains(NewsPullService.class.getName()));
        // The replies service is required only when hasProblemOperationToday is true; otherwise
        // this check passes either way.
        assertTrue(services.contains(RepliesPullService.class.getName()) || !UserSession.getUser(app()).hasProblemOperationToday());
        // Writing a heart rate and reading it back shows the records database is open after init.
        DataWriter.writeData(app(), "heartRate", "72");
        assertEquals("72", DataWriter.getInstance(app()).getTijianItemAll("heartRate").get(0).getValue());
    }

    @Test
    public void eachPushTypeNotifiesAndItsTapOpensItsScreen() throws Exception {
        appInit();
        // Three payloads of types 31, 1003 and 1; the looper idle after them lets each
        // notification be posted.
        MiPushClient.deliver(app(), "{\"type\":31,\"body\":{\"id\":\"5\",\"title\":\"Walk week\",\"url\":\"http://www.health-portal.example/act/5\"}}");
        MiPushClient.deliver(app(), "{\"type\":1003,\"body\":{\"content\":\"We answered your suggestion\"}}");
        MiPushClient.deliver(app(), "{\"type\":1,\"body\":{\"problem_id\":12,\"content_id\":3,\"title\":\"The doctor replied\"}}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Each push type is read back under its own fixed notification id, so the three taps can
        // be checked separately.
        Intent act = opened(49838144);
        assertEquals(CCActWapActivity.class.getName(), act.getComponent().getClassName());
        // The url of the type 31 body reaches the tapped intent unchanged, under the extra "z5".
        assertEquals("http://www.health-portal.example/act/5", act.getStringExtra("z5"));
        assertEquals(FeedbackActivity.class.getName(), opened(49838141).getComponent().getClassName());
        Intent reply = opened(49838142);
        assertEquals(MineProblemDetailActivity.class.getName(), reply.getComponent().getClassName());
        // problem_id arrives as the JSON number 12 but is read back as the string "12".
        assertEquals("12", reply.getStringExtra("f1"));
        // Each delivered push is reported to the server; the poll ends once push_stats holds at
        // least three rows, one per push.
        waitFor(() -> server.store().table("push_stats").size() >= 3);
    }

    @Test
    public void pullServicesNotifyNewNoticesOnlyOnce() throws Exception {
        BloodApi.queueNotice(server, new JSONObject().put("type", 31)
                .put("body", new JSONObject().put("id", "9").put("title", "New plan").put("url", "http://www.health-portal.example/act/9")));
        // Flags 0 and start id 1; the second run below uses start id 2 on a newly built service.
        Robolectric.buildService(NewsPullService.class).create().startCommand(0, 1);
        waitFor(() -> shadowOf(notifications()).getNotification(49838144) != null);
        // Clearing everything makes the later size check count only what the second run posts.
        notifications().cancelAll();

        Robolectric.buildService(NewsPullService.class).create().startCommand(0, 2);
        settle();
        // The second pull posts nothing, so a notice already shown is not notified again.
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void pulledDoctorReplyIsStoredAndNotified() throws Exception {
        // Replies are queued per username, so the session must hold the same number the reply is
        // queued under.
        UserSession.getUser(app()).setUsername("13800000002");
        BloodApi.queueReply(server, "13800000002", 12, "Drink more water");
        Robolectric.buildService(RepliesPullService.class).create().startCommand(0, 1);
        waitFor(() -> shadowOf(notifications()).getNotification(49838142) != null);
        // The reply's problem id 12 reaches the tapped intent as the string "12".
        assertEquals("12", opened(49838142).getStringExtra("f1"));
        // the reply is remembered: the same one does not notify again
        assertFalse(ReplyStore.getInstance(app()).shouldNotify(12, 1));
    }

    @Test
    public void localTipAtItsAlarmAndBootRestartsTheServices() throws Exception {
        // subscribed a day ago: the first tip (one day after) is due now
        BloodApi.subscribeProgram(server, 1, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 24 * 3600 * 1000L)));
        // the first run fetches the subscribed plans, the next one sets the alarm of the next tip
        Robolectric.buildService(comm.cchong.BloodAssistant.Service.LocalTipPushService.class).create().startCommand(0, 1);
        // Waiting until the plans are stored keeps the second run from starting before the first
        // one's fetch has finished.
        waitFor(() -> comm.cchong.BloodAssistant.data.HealthPlanPushManager.getInstance().getLocalData() != null
                && !comm.cchong.BloodAssistant.data.HealthPlanPushManager.getInstance().getLocalData().isEmpty());
        Robolectric.buildService(comm.cchong.BloodAssistant.Service.LocalTipPushService.class).create().startCommand(0, 2);
        // The alarm set by the second run is taken from the shadow, and its saved intent is handed
        // straight to AlarmReceiver as if the alarm had fired.
        android.app.AlarmManager alarms = (android.app.AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app(), fired);
        Intent tip = opened(4539752);
        assertEquals(CommonWebViewActivity40.class.getName(), tip.getComponent().getClassName());
        // The tip opens a web page whose URL carries the subscribed program id 1.
        assertTrue(tip.getStringExtra("z5").contains("/webapp/health_program/1/tip/"));

        // Boot is delivered directly to the receiver; the idle lets it start services, and the
        // drained set must include the news pull.
        new BootBroadcastReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(startedServices().contains(NewsPullService.class.getName()));
    }
}
