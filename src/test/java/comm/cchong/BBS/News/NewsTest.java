/*
 * Checks the news and food sub-tabs of the forum, a news item's page and posting a comment on it,
 * driving activities under Robolectric against the backend store. subTab selects a sub-tab by
 * clicking the strip and then takes that page's fragment from the inner pager. The first test
 * walks from the lists to the page, rejects an empty comment, posts one as a signed-in user and
 * then reads the page the app reopens. The second test checks that sending a comment with no user
 * set starts the login activity instead. text reads a TextView's text from a row.
 */
package comm.cchong.BBS.News;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import comm.cchong.AppTestBase;
import comm.cchong.BBS.Screens;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.account.AccountInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The news and food sub-tabs, a news item's page and its comments. */
public class NewsTest extends AppTestBase {

    /** The forum tab's sub-tab at this index, once its list has items. */
    private static NewsListFragment subTab(MainActivity main, int index) throws Exception {
        // The forum index is the main pager's page at position 3, found by the tag
        // FragmentPagerAdapter gives it.
        View forum = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":3").getView();
        ((ViewGroup) forum.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewPager pager = (ViewPager) forum.findViewById(R.id.measure_viewpager);
        // FragmentPagerAdapter.instantiateItem returns the fragment already added for that
        // position, so this is the fragment the click brought up, not a new one.
        final NewsListFragment list = (NewsListFragment) pager.getAdapter().instantiateItem(pager, index);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Screens.items(list.getListView(), NewsItem.class).isEmpty();
            }
        });
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newsAndFoodListsThenANewsPageTakesAComment() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // Index 3 of the forum's strip is the food list and index 2 is the news list.
        NewsListFragment foods = subTab(main, 3);
        assertEquals("Oatmeal", text(Screens.row(foods.getListView(), NewsItem.class, 0), R.id.cell_newslist_textview_title));
        assertEquals(2, Screens.items(foods.getListView(), NewsItem.class).size());

        NewsListFragment news = subTab(main, 2);
        assertEquals(3, Screens.items(news.getListView(), NewsItem.class).size());
        View pinned = Screens.row(news.getListView(), NewsItem.class, 0);
        // The first news row is pinned and keeps its time field invisible, so its layout space
        // stays.
        assertEquals(View.INVISIBLE, pinned.findViewById(R.id.cell_newslist_textview_time).getVisibility());
        View fresh = Screens.row(news.getListView(), NewsItem.class, 1);
        assertEquals("3 hours ago", text(fresh, R.id.cell_newslist_textview_time));
        // The new badge shows on the item from 3 hours ago and not on the one from 2 days ago.
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.cell_newslist_imageview_new).getVisibility());
        View older = Screens.row(news.getListView(), NewsItem.class, 2);
        assertEquals("2 days ago", text(older, R.id.cell_newslist_textview_time));
        assertEquals(View.GONE, older.findViewById(R.id.cell_newslist_imageview_new).getVisibility());
        fresh.findViewById(R.id.cell_news_list).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        // The news page's item id travels in the z0 extra; the second news row has id 2.
        assertEquals(2, open.getIntExtra("z0", 0));

        // The user exists both in the backend store and as the app's current user, so the comment
        // can be posted under that name.
        server.store().add("users", BackendServer.json("Username", "dave1234", "Password", "pw", "Nickname", "Dave", "Coin", 0));
        AccountInfo me = new AccountInfo();
        me.Username = "dave1234";
        BloodApp.getInstance().setCCUser(me);
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        final NewsDetailFragment detail = (NewsDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.news_detail_fragment);
        // Replies are not expected yet, so the condition waits for the NewsReply entries the
        // page's list holds.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Screens.items(detail.getListView(), NewsReply.class).isEmpty();
            }
        });
        View header = Screens.row(detail.getListView(), View.class, 0);
        assertEquals("Five habits for lower blood pressure", text(header, R.id.news_title));
        assertEquals("Dr. Chen", text(header, R.id.news_author));
        // The header's comment count starts at 0 before anything is posted.
        assertEquals("0", text(header, R.id.comment_num));

        // Sending with an empty box only shows a toast, and nothing goes to the backend.
        page.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Please enter some text.", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(R.id.et_sendmessage)).setText("Less salt worked for me");
        page.findViewById(R.id.btn_send).performClick();
        final NewsDetailActivity commented = page;
        // After a successful post the page finishes itself. The test waits for that before it
        // reads the stored comment.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return commented.isFinishing();
            }
        });
        JSONObject comment = server.store().table("news_comments").get(0);
        // info_id links the comment to news item 2, and user_id is the signed-in user's name.
        assertEquals("2", comment.getString("info_id"));
        assertEquals("dave1234", comment.getString("user_id"));

        // The page starts a fresh copy of itself before finishing, and this builds that activity
        // from the intent it started.
        page = Robolectric.buildActivity(NewsDetailActivity.class, Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        final NewsDetailFragment again = (NewsDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.news_detail_fragment);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Screens.items(again.getListView(), NewsReply.class).isEmpty();
            }
        });
        View row = Screens.row(again.getListView(), NewsReply.class, 0);
        assertEquals("Less salt worked for me", text(row, R.id.gendor_topic_detail_content_tv));
        // The header's count now reads 1, matching the one comment in news_comments.
        assertEquals("1", text(Screens.row(again.getListView(), View.class, 0), R.id.comment_num));
    }

    @Test
    public void aCommentNeedsASignedInUser() throws Exception {
        // No user is set in this test before the send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("z0", 1);
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        ((TextView) page.findViewById(R.id.et_sendmessage)).setText("Hello");
        page.findViewById(R.id.btn_send).performClick();
        assertEquals(CChongLoginActivity40.class.getName(),
                Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The comments table stays empty, so the send stopped before reaching the backend.
        assertEquals(0, server.store().table("news_comments").size());
    }
}
