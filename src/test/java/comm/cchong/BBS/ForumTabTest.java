/*
 * Drives the main screen under Robolectric to check the forum tab. The tabID extra picks which
 * sub-tab the forum opens on, and the four-item strip switches the inner pager. The board list
 * loads from the backend, and tapping a board row or a banner page starts the matching activity.
 * Each step reaches the forum's index fragment through the tag FragmentPagerAdapter gives its
 * pages: "android:switcher:", the main pager id, then position 3. After each click the test idles
 * the main looper so that posted fragment work runs before the checks.
 */
package comm.cchong.BBS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import comm.cchong.AppTestBase;
import comm.cchong.BreathRatePro.R;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.Account.BmiCalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The Forum tab, its four sub-tabs, the boards and the banner carousel. */
public class ForumTabTest extends AppTestBase {

    @Test
    public void forumTabOpensOnTheSubTabTheIntentAsksFor() {
        // tabID 2 makes the forum open on its third sub-tab, so the inner pager should stand at
        // position 2.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabID", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        BBSIndexFragment index = (BBSIndexFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":3");
        assertEquals(2, index.mViewPager.getCurrentItem());
    }

    @Test
    public void forumTabShowsBoardsAndBannersOpenTheirTargets() throws Exception {
        // No tabID extra here, so the sub-tab clicks below set the inner pager's position
        // themselves.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The forum tab is the fourth child of the main tab bar.
        TextView forumTab = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3);
        forumTab.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        final BBSIndexFragment index = (BBSIndexFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":3");
        android.view.ViewGroup tabs = (android.view.ViewGroup) index.getView().findViewById(R.id.msg_tabs_layout_tabs);
        assertEquals(4, tabs.getChildCount());
        assertEquals("Forum", ((TextView) tabs.getChildAt(1)).getText().toString());
        // There is no idle between this click and the check, so the strip must move the pager
        // while handling the click.
        tabs.getChildAt(2).performClick();
        assertEquals(2, index.mViewPager.getCurrentItem());
        // Returns to sub-tab 1, labelled Forum, whose board list the rest of the test checks.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // The index adapter keeps its sub-tab fragments in a map keyed by name, and FORUM is the
        // board list.
        final BBSHomeListFragment boards = (BBSHomeListFragment) index.mAdapter.fragments.get("FORUM");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Screens.items(boards.getListView(), ForumInfo.class).size() == 3;
            }
        });
        View row = Screens.row(boards.getListView(), ForumInfo.class, 0);
        assertEquals("Health talk", ((TextView) row.findViewById(R.id.forum_name)).getText().toString());
        // The tap goes to the row's item view, which carries the click handler that opens the
        // board.
        row.findViewById(R.id.item).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // activities started after it.
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BBSForumAcitivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("forum_id", 0));

        // the banner list comes over https from the stand-in
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return boards.mBannerPager.getAdapter() != null;
            }
        });
        BannerPagerAdapter pages = (BannerPagerAdapter) boards.mBannerPager.getAdapter();
        assertEquals(2, pages.getRealCount());
        // instantiateItem builds a page without scrolling the pager. Position 2 still yields a
        // page although there are only two banners, and it opens the BMI calculator.
        View page = (View) pages.instantiateItem(boards.mBannerPager, 2);
        page.performClick();
        open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BmiCalActivity.class.getName(), open.getComponent().getClassName());
        ((View) pages.instantiateItem(boards.mBannerPager, 1)).performClick();
        open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("http://www.health-portal.example/info/tips.php", open.getStringExtra("z5"));
        assertTrue(boards.mBannerLy.getVisibility() == View.VISIBLE);
    }
}
