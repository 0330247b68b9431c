/*
 * Drives the app from launch. The welcome screen goes to the guide on the first run and straight
 * to the main screen afterwards. The main screen has five tabs, and each tab shows its page. A
 * forced version on the server shows the upgrade dialog, and an event shows its popup, which links
 * to a web page. With no event or newer version nothing opens. The rate prompt comes on the tenth
 * launch and opens the market. Deep links open their screen or fall back to the main screen. The
 * message mark follows the server's flag for the signed-in user.
 */
package comm.cchong.MainPage;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.AppTestBase;
import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.ExActivity.URILauncherActivity;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.AskQuestion.OthersProblemDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start, its main page, the update and event popups, the rate prompt, deep links, the message mark. */
public class StartTest extends AppTestBase {

    /**
     * Takes the next started activity off the shadow's list and returns its class name, or null
     * when nothing was started.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Builds the main screen, runs the looper 250 frames of 16 ms, about four seconds, then lets
     * background work settle.
     */
    private static MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // frame by frame, as a device would run it, for the update check (1 s) and the rate prompt (3 s)
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        settle();
        return main;
    }

    @Test
    public void splashGuideOnFirstRunThenMainWithItsFiveTabs() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Three seconds let the welcome screen's delay pass. On the first run it goes to the
        // guide.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(GuideActivity.class.getName(), next(welcome));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.guide_start).performClick();
        assertEquals(MainActivity.class.getName(), next(guide));

        // The first run's state carries over within the test, so this launch goes straight to the
        // main screen.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(again));

        MainActivity main = startMain();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_tabs);
        MainPagerAdapter adapter = (MainPagerAdapter) main.mViewPager.getAdapter();
        // Each click is followed by a second of looper time, so the pager reaches page i and its
        // fragment is added with a view.
        for (int i = 0; i < 5; i++) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(i, main.mViewPager.getCurrentItem());
            Fragment page = adapter.getItem(i);
            assertTrue(page.isAdded() && page.getView() != null);
        }
    }

    @Test
    public void forcedUpdateShowsTheUpgradeDialogAndAnEventShowsItsPopup() throws Exception {
        // The server reports a latest version of 9.9.9 and a forced version of 9.9.0. The upgrade
        // dialog is then looked up under the empty tag.
        server.data().getJSONObject("version").put("latest_version", "9.9.9").put("force_version", "9.9.0");
        JSONObject event = server.data().getJSONObject("start").getJSONObject("huodong");
        MainActivity main = startMain();
        AlertDialogFragment upgrade = (AlertDialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(upgrade);

        // The event from the server's start data starts HuodongActivity. Tapping its image opens
        // the web view with extra z5 equal to the event's image_target.
        Intent popup = shadowOf(main).getNextStartedActivity();
        assertEquals(HuodongActivity.class.getName(), popup.getComponent().getClassName());
        HuodongActivity huodong = Robolectric.buildActivity(HuodongActivity.class, popup).setup().get();
        huodong.findViewById(R.id.huodong_image).performClick();
        Intent page = shadowOf(huodong).getNextStartedActivity();
        assertEquals(CommonWebViewActivity40.class.getName(), page.getComponent().getClassName());
        assertEquals(event.getString("image_target"), page.getStringExtra("z5"));
    }

    @Test
    public void noNewerVersionAndNoEventShowNothing() throws Exception {
        // Removing the start data leaves no event to show. The default version data brings no
        // dialog under the empty tag.
        server.data().remove("start");
        MainActivity main = startMain();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(""));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void ratePromptAfterTheTenthLaunch() throws Exception {
        // p3 is set to 9, p4 to the current version and p5 to false, so this launch shows the
        // prompt tagged "rate". Its right button opens a market link and sets p5 to true.
        PreferenceUtils.set(RuntimeEnvironment.getApplication(), "p3", 9, "p4", AppVersion.getAppVersion(), "p5", false);
        MainActivity main = startMain();
        AlertDialogFragment rate = (AlertDialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate");
        assertNotNull(rate);
        rate.getView().findViewById(R.id.dialog_alert_textview_right).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getData().toString().startsWith("market://"));
        assertTrue(PreferenceUtils.get(main, "p5", false));
    }

    @Test
    public void deepLinkOpensItsScreenAndABadOneFallsBackToTheMainPage() {
        // A problem link starts the detail screen with the trailing id in extra f1. A path the
        // launcher does not map falls back to the main screen.
        URILauncherActivity link = Robolectric.buildActivity(URILauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.health-portal.example/problem/123"))).setup().get();
        Intent problem = shadowOf(link).getNextStartedActivity();
        assertEquals(OthersProblemDetailActivity.class.getName(), problem.getComponent().getClassName());
        assertEquals("123", problem.getStringExtra("f1"));

        URILauncherActivity bad = Robolectric.buildActivity(URILauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.health-portal.example/api/pedometer/open/"))).setup().get();
        assertEquals(MainActivity.class.getName(), next(bad));
    }

    @Test
    public void messageMarkFollowsTheServersMessageStatus() throws Exception {
        // The server user has hasNewMsg true, and its name and password are stored in cc1 and cc2
        // so the main screen signs in as that user.
        server.store().add("users", new JSONObject().put("Username", "13800000001").put("Password", "secret1").put("hasNewMsg", true));
        PreferenceUtils.set(RuntimeEnvironment.getApplication(), "cc1", "13800000001", "cc2", "secret1");
        MainActivity main = startMain();
        waitFor(() -> main.findViewById(R.id.main_msg_status).getVisibility() == View.VISIBLE);

        // The flag is set to false on the same user. A newly started main screen then shows no
        // mark.
        server.store().find("users", "Username", "13800000001").put("hasNewMsg", false);
        MainActivity later = startMain();
        assertEquals(View.GONE, later.findViewById(R.id.main_msg_status).getVisibility());
    }
}
