/*
 * Checks that the step counter's local push service, once started, sets alarms whose broadcasts
 * post two notifications: an evening summary of today's steps and calories, and an afternoon
 * contest nudge naming a friend who is ahead. The test records 1200 steps, sets gender 2, signs
 * in, and saves a contest card set under the "CompetitionFragment" preference for the service to
 * read. fire() finds a scheduled alarm by its intent action, hands the saved intent to
 * AlarmReceiver and returns the trigger time. notification() then reads the posted notification by
 * id. The nudge's content intent must open PedometerActivity on the contest page with the friend's
 * card first.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.LocalPush;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.CardSet;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendCard;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.PedometerCompetitionFragment;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendInfo;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.StepsTestBase;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Service.SV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StepCounterLocalPushServiceTest extends StepsTestBase {

    /** The alarm set for the action; the system fires it: its broadcast reaches the app's alarm receiver. */
    private Calendar fire(String action) {
        // The shadow keeps every alarm the service scheduled, so the loop can match them by the
        // action of their saved PendingIntent.
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction())) {
                // The receiver is called directly, so nothing has to wait for the trigger time and
                // the clock need not move; only the first alarm with a matching action fires.
                new AlarmReceiver().onReceive(app, intent);
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                return at;
            }
        }
        // If the service set no alarm for this action, the test fails here.
        throw new AssertionError("no alarm for " + action);
    }

    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getNotification(id);
    }

    @Test
    public void theDaySummaryAndTheAfternoonNudgeFireFromTheirAlarms() throws Exception {
        for (int i = 0; i < 1200; i++) {
            pedometer.addRecordStep(app);
        }
        pedometer.setGender(2, app);
        // in the contest, with Bob 800 steps ahead on a card Anna shared (as the contest page keeps them)
        UserAccount.getUser(app).setUnionId("wx-anna");
        UserAccount.getUser(app).login();
        FriendInfo me = new FriendInfo();
        // Own count 1200 against the friend's 2000 gives the lead the nudge names: 2000 − 1200 =
        // 800.
        me.setStepCounts(1200);
        FriendInfo bob = new FriendInfo();
        bob.setUnionId("wx-bob");
        bob.setFriendName("Bob");
        bob.setStepCounts(2000);
        ArrayList<FriendInfo> friends = new ArrayList<FriendInfo>();
        friends.add(bob);
        CardSet cards = new CardSet();
        cards.setMyInfo(me);
        cards.setData(friends);
        // Index 1 is treated as the friend's card; the one shared flag is all the test changes on
        // it.
        cards.getCards().get(1).mShared = true;
        // The set is stored as its toString() text under the same key the contest page reads.
        PreferenceUtils.set(app, "CompetitionFragment", cards.toString());

        // started at boot like the other services
        SV.startService(app, "step_counter_local");
        // The service is built from the intent that SV.startService queued, so it starts exactly
        // as that call asked.
        Robolectric.buildService(StepCounterLocalPushService.class, Shadows.shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);

        Calendar summaryAt = fire(StepCounterLocalPushService.ACTION_STEP_COUNTER_PUSH);
        // The summary alarm is set for 21 h on its day.
        assertEquals(21, summaryAt.get(Calendar.HOUR_OF_DAY));
        Notification summary = notification(StepCounterLocalPushService.BASE_NOTIFICATION_ID + 1);
        assertEquals("今天走了1200步，消耗了37卡路里，约等于半个冰激凌!", summary.extras.getString(Notification.EXTRA_TEXT));

        Calendar nudgeAt = fire(StepCounterLocalPushService.ACTION_PEDOMETER_COMPETITION_AFTERNOON);
        int hour = nudgeAt.get(Calendar.HOUR_OF_DAY);
        // Only the 13–18 h window is asserted, because the exact afternoon hour is not fixed.
        assertTrue("at " + hour, hour >= 13 && hour <= 18);
        Notification nudge = notification(StepCounterLocalPushService.BASE_NOTIFICATION_ID + 3);
        assertEquals("你的好友Bob已经领先了你800步，午饭后去溜达一圈，灭了他！", nudge.extras.getString(Notification.EXTRA_TEXT));
        // it opens the contest page on Bob's card
        Intent open = Shadows.shadowOf(nudge.contentIntent).getSavedIntent();
        // The activity is built from the notification's saved intent, so the extras set by the
        // service decide which page opens.
        PedometerActivity activity = Robolectric.buildActivity(PedometerActivity.class, open).setup().get();
        settle();
        PedometerCompetitionFragment contest =
                (PedometerCompetitionFragment) activity.getSupportFragmentManager().findFragmentByTag(PedometerActivity.TAG);
        // The contest fragment is looked up by PedometerActivity.TAG and must be the selected tab.
        assertTrue(contest.isSelected());
        ListView list = (ListView) activity.findViewById(R.id.pedometer_competition_list);
        assertEquals("Bob", ((FriendCard) list.getAdapter().getItem(0)).getFriendInfo().getFriendName());
    }
}
