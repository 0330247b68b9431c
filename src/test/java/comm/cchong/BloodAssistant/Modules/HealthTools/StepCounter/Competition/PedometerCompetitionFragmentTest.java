package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import backend.BackendServer;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.StepsTestBase;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BloodAssistant.wxapi.WXEntryActivity;
import comm.cchong.BreathRatePro.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

public class PedometerCompetitionFragmentTest extends StepsTestBase {

    /** What another phone sends to the backend (through the stand-in). */
    private static void otherPhone(String pathAndQuery) throws Exception {
        // Opening the stream sends the request; the body is never read.
        InputStream in = new URL("http://www.healthapp.example/api/pedometer/" + pathAndQuery).openStream();
        in.close();
    }

    /** A finished day of a user in the backend: its last half-hour count is the day's total. */
    private static void pastDay(String unionId, int daysAgo, int steps) {
        // Two half-hour counts, 0 and then the total; the last one is read as the day's steps.
        server.store().add("pedometer_steps", BackendServer.json("union_id", unionId,
                "date", LocalDate.now().minusDays(daysAgo).toString(), "steps", new JSONArray().put(0).put(steps)));
    }

    private static void frames() throws Exception {
        // A second of main-looper time for layout and posted work, then the background work.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
    }

    private void waitForText(final View view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Each poll runs 100 ms of main-looper work, so posted updates reach the view.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return texts(view).contains(text);
            }
        });
    }

    @Test
    public void joinSeeAFriendTheirContestAndItsSum() throws Exception {
        PedometerActivity activity = Robolectric.buildActivity(PedometerActivity.class).setup().get();
        frames();
        // the action bar's two tabs show by their image, each with its word beside it
        assertTrue(texts(activity).contains("|Steps|Race|"));
        activity.findViewById(R.id.action_bar_button_img_navi).performClick();
        View page = activity.findViewById(R.id.pedometer_fragment_content);
        waitForText(page, "Join with WeChat");
        // Anna walked on earlier days with another phone; her WeChat sign-in brings those days back
        pastDay("wx-anna", 3, 5000);
        pastDay("wx-anna", 2, 4000);
        pastDay("wx-anna", 1, 2000);
        WXAPIFactory.setAuthCode("wx-code-anna");
        page.findViewById(R.id.card_textview_button).performClick();
        // The WeChat screen gets the intent the click started, and with it the auth code set
        // above.
        Robolectric.buildActivity(WXEntryActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup();
        waitForText(page, "Invite friends");
        // Cleared, so no later sign-in reuses Anna's code.
        WXAPIFactory.setAuthCode(null);
        assertTrue(UserAccount.getUser(app).isLogin());
        final Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        // Two days ago Anna had 4000 steps: the restored days have reached the local store.
        waitFor(() -> pedometer.getStep(DateUtils.getServerStrYMD(day)) == 4000);

        // Bob opens Anna's invitation on his phone and walks; he walked on earlier days too
        otherPhone("contest_start/?union_id=wx-bob&nickname=Bob&figure=");
        otherPhone("invite/?src_union_id=wx-anna&date=x&platform=android&union_id=wx-bob");
        // Bob's counts today are 0 and then 300, so 300 is his current total.
        otherPhone("step_count/upload/?union_id=wx-bob&steps=0,300");
        pastDay("wx-bob", 3, 1000);
        pastDay("wx-bob", 2, 3000);
        pastDay("wx-bob", 1, 6000);
        // Anna walks (her steps are uploaded), looks at her steps and back at the contest
        for (int i = 0; i < 120; i++) {
            pedometer.addRecordStep(app);
        }
        // Going to the steps tab and back loads the contest again, now with Bob's card.
        activity.findViewById(R.id.action_bar_button_img_navi2).performClick();
        frames();
        activity.findViewById(R.id.action_bar_button_img_navi).performClick();
        waitForText(page, "Bob");
        assertTrue(texts(page).contains("Bob|300"));

        // Bob's card: the day-by-day contest (pk); yesterday Bob won 6000 to 2000
        ListView cards = (ListView) activity.findViewById(R.id.pedometer_competition_list);
        // Bob's card is at position 1.
        cards.performItemClick(cards.getChildAt(1), 1, 0);
        frames();
        final ViewPager days = (ViewPager) page.findViewById(R.id.card_detail_viewpager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least the 3 past days plus today.
                return days.getAdapter().getCount() >= 4;
            }
        });
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(texts(days).contains(DateUtils.getCalendarStrMD(yesterday)
                + "|Me|2000步|||?|Bob|6000步|The contest is over|Your friend won the contest.|"));

        // the sum: Anna won 2 days (in a row), Bob 1; the best days (Anna's own from her phone, the restored days too)
        page.findViewById(R.id.card_imageview_information).performClick();
        frames();
        final Dialog sum = ShadowDialog.getLatestDialog();
        waitForText(sum.getWindow().getDecorView(), "%");
        assertTrue(texts(sum.getWindow().getDecorView())
                .contains("66%|Wins|2|1|Longest winning streak|2|1|Most steps in a day|5000|6000|"));
    }
}
