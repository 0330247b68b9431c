/*
 * Checks forum admin rights against the BackendServer store, using topic 1 with one reply by
 * bob12345. As a plain user, bob sees no delete or blacklist buttons, and a direct delete call
 * leaves the topic in place. An admin then pins the topic, deletes the reply and blacklists its
 * author. Bob's next reply is refused with a toast, and a second admin deletes the topic.
 * openTopic builds a fresh detail screen each time, so the buttons reflect whoever is logged in at
 * that moment.
 */
package comm.cchong.BBS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Only an administrator sees and uses delete, blacklist and pin; a blacklisted user cannot post. */
public class ForumAdminTest extends AppTestBase {

    /**
     * Waits until a ReplyItem row is listed, so the store must hold at least one reply. If it
     * holds none, waitFor throws after 500 turns.
     */
    private static BBSDetailFragment openTopic() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSDetailActivity.class).putExtra("topic_id", 1);
        final BBSDetailFragment detail = Robolectric.buildActivity(BBSDetailActivity.class, intent).setup().get().mDetailFragment;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Screens.items(detail.getListView(), ReplyItem.class).isEmpty();
            }
        });
        return detail;
    }

    @Test
    public void onlyAnAdminDeletesBlacklistsAndPins() throws Exception {
        login("bob12345");
        ForumTopicsTest.topic(1, "Morning pulse", false, 30);
        // The reply's user_id ties it to bob12345, so blacklisting from this reply marks bob's
        // user record.
        server.store().add("bbs_replies", BackendServer.json("news_id", "1", "comment_id", 1, "comment_order", 1,
                "content", "Buy pills here", "user_id", "bob12345", "Nickname", "Bob", "Photo", "",
                "comment_date", "2026-01-01 10:00:00", "at_id", "0", "picture", "", "images_full", ""));

        BBSDetailFragment detail = openTopic();
        View header = Screens.row(detail.getListView(), View.class, 0);
        View reply = Screens.row(detail.getListView(), ReplyItem.class, 0);
        assertEquals(View.GONE, header.findViewById(R.id.btn_del).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.btn_black).getVisibility());
        assertEquals(View.GONE, reply.findViewById(R.id.btn_del).getVisibility());
        // DeleteTopic is called directly, without the hidden button. Because the topic table still
        // holds one row after settle, the delete had no effect for a non-admin.
        detail.DeleteTopic("1");
        settle();
        assertEquals(1, server.store().table("bbs_topics").size());

        // login adds admin123 to the store with isAdmin true. A fresh openTopic is needed because
        // the old screen was built under bob's rights.
        login("admin123", "isAdmin", true);
        detail = openTopic();
        header = Screens.row(detail.getListView(), View.class, 0);
        reply = Screens.row(detail.getListView(), ReplyItem.class, 0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.btn_admin_top).getVisibility());
        header.findViewById(R.id.btn_admin_top).performClick();
        reply.findViewById(R.id.btn_del).performClick();
        reply.findViewById(R.id.btn_black).performClick();
        // Each of the three clicks sends its own request, so the wait lasts until all three
        // effects show in the store. The reply table must be empty, bob must carry _blacklisted,
        // and the topic's top must be "1".
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return server.store().table("bbs_replies").isEmpty()
                        && server.store().find("users", "Username", "bob12345").optBoolean("_blacklisted")
                        && "1".equals(server.store().find("bbs_topics", "news_id", "1").getString("top"));
            }
        });

        // the blacklisted user's reply is refused
        login("bob12345");
        // login finds bob's existing record, which now carries _blacklisted, rather than adding a
        // new one.
        detail = openTopic();
        ((TextView) detail.getActivity().findViewById(R.id.et_sendmessage)).setText("Cheap pills");
        detail.getActivity().findViewById(R.id.btn_send).performClick();
        // The refusal shows only as the "Posting failed." toast, and the reply table stays empty.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Posting failed.".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(server.store().table("bbs_replies").isEmpty());

        login("admin124", "isAdmin", true);
        // Row 0 is the topic header. Its delete button removes the whole topic.
        header = Screens.row(openTopic().getListView(), View.class, 0);
        header.findViewById(R.id.btn_del).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.store().table("bbs_topics").isEmpty();
            }
        });
        assertNull(server.store().find("bbs_topics", "news_id", "1"));
    }
}
