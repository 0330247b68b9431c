/*
 * Seeds topics and replies into the backend store, then opens board 1 and a topic under
 * Robolectric to check how they are listed. topic writes one bbs_topics record whose activity time
 * lies a given number of minutes in the past, which lets each test set the order and the
 * relative-time labels. Other tests in this package reuse topic as well. openBoard starts the
 * board activity and returns its topic list fragment only after the first page has loaded. The
 * tests then check row content, paging with a pinned topic and the reply list of the detail
 * screen.
 */
package comm.cchong.BBS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import comm.cchong.AppTestBase;
import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/** A board's topics (paged, pinned first) and a topic with its replies. */
public class ForumTopicsTest extends AppTestBase {

    /** A topic someone posted in board 1, its activity the given minutes ago. */
    static void topic(int id, String title, boolean top, int minutesAgo) {
        // The same formatted time is written to news_date and last_date, so the sort order and the
        // "ago" label both follow minutesAgo. The long literal keeps the product in long
        // arithmetic; 90 minutes gives 5,400,000 ms.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - minutesAgo * 60000L));
        // class_id "1" puts the topic in the board that openBoard opens. top is stored as "1" or
        // "0" for pinned or not.
        server.store().add("bbs_topics", BackendServer.json("news_id", String.valueOf(id), "class_id", "1",
                "title", title, "content", "Text of " + title, "user_id", "bob12345", "Nickname", "Bob", "Photo", "",
                "picture", "", "images_full", "", "support_number", "0", "news_date", date, "last_date", date,
                "top", top ? "1" : "0", "excellent", "0"));
    }

    /**
     * Opens board 1 under the name the header is expected to show.
     */
    private BBSHomeTabFragment openBoard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSForumAcitivity.class)
                .putExtra("forum_id", 1).putExtra("forum_name", "Health talk");
        BBSForumAcitivity board = Robolectric.buildActivity(BBSForumAcitivity.class, intent).setup().get();
        // The topic list is the fragment placed in the activity's R.id.fragment container.
        final BBSHomeTabFragment topics = (BBSHomeTabFragment) board.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // the board loads its first page twice (at start and at resume): both answers are in before a test goes on
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return requestsDone() && !Screens.items(topics.getListView(), TopicItem.class).isEmpty();
            }
        });
        return topics;
    }

    @Test
    public void boardListsItsTopicsAndATopicShowsItsReplies() throws Exception {
        topic(1, "Morning pulse", false, 90);
        topic(2, "Evening walk", false, 5);
        server.store().add("bbs_replies", BackendServer.json("news_id", "1", "comment_id", 1, "comment_order", 1,
                "content", "Mine is 62 [smile]", "user_id", "carol123", "Nickname", "Carol", "Photo", "",
                "comment_date", "2026-01-01 10:00:00", "at_id", "0", "picture", "", "images_full", ""));
        // Evening walk (5 minutes ago) is newer than Morning pulse (90 minutes ago), so Morning
        // pulse is the second topic row.
        BBSHomeTabFragment topics = openBoard();
        // Row 0 among View items is the board header, which the list holds as a view and not as a
        // TopicItem.
        View header = Screens.row(topics.getListView(), View.class, 0);
        assertEquals("Health talk", ((TextView) header.findViewById(R.id.forum_name)).getText().toString());
        View row = Screens.row(topics.getListView(), TopicItem.class, 1);
        assertEquals("Morning pulse", ((TextView) row.findViewById(R.id.gendor_bbs_content_title_tv)).getText().toString());
        // 90 minutes shows as "1 hours ago", so whole hours are rounded down.
        assertEquals("1 hours ago", ((TextView) row.findViewById(R.id.gendor_bbs_content_time_tv)).getText().toString());
        // The reply count comes from the one bbs_replies record stored above for news_id 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.gendor_bbs_content_reply_tv)).getText().toString());
        row.findViewById(R.id.gendor_bbs_content_whole_ll).performClick();
        // The tap is read from the application's shadow, which records the detail activity's
        // start.
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("topic_id", 0));

        BBSDetailActivity detail = Robolectric.buildActivity(BBSDetailActivity.class, open).setup().get();
        final BBSDetailFragment replies = detail.mDetailFragment;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Screens.items(replies.getListView(), ReplyItem.class).isEmpty();
            }
        });
        View topic = Screens.row(replies.getListView(), View.class, 0);
        assertEquals("Text of Morning pulse", ((TextView) topic.findViewById(R.id.gendor_detail_header_content_tv)).getText().toString());
        View reply = Screens.row(replies.getListView(), ReplyItem.class, 0);
        assertEquals("Mine is 62 [smile]", ((TextView) reply.findViewById(R.id.gendor_topic_detail_content_tv)).getText().toString());
        // The reply with comment_order 1 is labelled Sofa instead of a floor number.
        assertEquals("Sofa", ((TextView) reply.findViewById(R.id.topic_detail_comment_id)).getText().toString());
        // The nickname is followed by "*" and the last two characters of the user id carol123.
        assertEquals("Carol(*23)", ((TextView) reply.findViewById(R.id.gendor_topic_detail_nickname_tv)).getText().toString());
    }

    @Test
    public void topicsComeInPagesOfTwentyPinnedFirst() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // minutesAgo 100 - i makes Topic 25 the newest (75 minutes) and Topic 1 the oldest (99
            // minutes). Only Topic 7 is pinned.
            topic(i, "Topic " + i, i == 7, 100 - i);
        }
        final BBSHomeTabFragment topics = openBoard();
        List<TopicItem> first = Screens.items(topics.getListView(), TopicItem.class);
        assertEquals(20, first.size());
        // The pinned topic leads the first page; after it come the unpinned topics, newest first,
        // starting with Topic 25.
        assertEquals("Topic 7", first.get(0).title);
        assertEquals("Topic 25", first.get(1).title);
        View pinned = Screens.row(topics.getListView(), TopicItem.class, 0);
        assertEquals(View.VISIBLE, pinned.findViewById(R.id.bbs_content_title_top).getVisibility());
        // A pinned row shows its top marker and hides the author block.
        assertEquals(View.GONE, pinned.findViewById(R.id.gendor_bbs_content_user_module_rl).getVisibility());

        // Asks the fragment for the second page directly instead of scrolling to the list's end.
        topics.onRequestLoadMore();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Screens.items(topics.getListView(), TopicItem.class).size() > 20;
            }
        });
        List<TopicItem> all = Screens.items(topics.getListView(), TopicItem.class);
        Set<String> ids = new HashSet<String>();
        for (TopicItem item : all) {
            ids.add(item.newsID);
        }
        // Counting distinct ids shows that the 25 topics arrive with none repeated across the two
        // pages, the pinned one included.
        assertEquals(25, ids.size());
        assertEquals("Topic 1", all.get(24).title);
        // The adapter holds more entries than there are topic items because it also holds the
        // header row.
        assertTrue(topics.getListView().getAdapter().getCount() > all.size());
    }
}
