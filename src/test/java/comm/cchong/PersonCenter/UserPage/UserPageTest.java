/*
 * Tests another user's profile page and the signed-in user's own topics. The backend is seeded
 * with two users, a topic by each, a heart-rate record for the other user and a family row linking
 * the two. The test checks the page header and timeline, following and unfollowing with the fan
 * count and fan list, the health tab value, and the user's own topic on the topics screen.
 */
package comm.cchong.PersonCenter.UserPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import comm.cchong.BreathRatePro.R;
import comm.cchong.PersonCenter.MeTestBase;
import comm.cchong.PersonCenter.MyTopic.UserTopicActivity;

import org.json.JSONObject;
import org.junit.Test;

public class UserPageTest extends MeTestBase {

    /** Another user's page: header, follow and unfollow, timeline, health data (a family member's), fan list; my topics. */
    @Test
    public void otherUsersPageAndMyTopics() throws Exception {
        login("13800000003", "Password", "secret1", "Nickname", "Me");
        user("13900000003", "secret1", "Lee");
        // Two topics: the other user's, which must show on their timeline, and the signed-in
        // user's, which must show under their own topics.
        server.store().add("bbs_topics", new JSONObject().put("news_id", "301").put("user_id", "13900000003")
                .put("title", "My morning walk").put("content", "Ten thousand steps").put("news_date", "2026-01-02 08:00:00"));
        server.store().add("bbs_topics", new JSONObject().put("news_id", "302").put("user_id", "13800000003")
                .put("title", "My own question").put("content", "About sleep").put("news_date", "2026-01-02 09:00:00"));
        // One heart-rate record for the other user. Its value 72 is what the health tab must show.
        server.store().add("records", new JSONObject().put("username", "13900000003").put("table", "heartRate")
                .put("cc_value", "72").put("cc_tick", "1000"));
        // health data is shown to family only
        server.store().add("family", new JSONObject().put("username", "13800000003").put("mobile", "13900000003")
                .put("relation", "Brother").put("date", "2026-01-01 10:00:00"));

        final UserPageDetailActivity page = open(UserPageDetailActivity.class, new Intent().putExtra("username", "13900000003"));
        waitFor(() -> "Lee".equals(text(page.getWindow().getDecorView(), R.id.nickname)));
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("My morning walk"));
        // btn_add toggles the follow. The first click adds a follows row with the signed-in user
        // as username, and the fan count turns to 1.
        click(page, R.id.btn_add);
        waitFor(() -> server.store().find("follows", "username", "13800000003") != null);
        waitFor(() -> "1".equals(text(page.getWindow().getDecorView(), R.id.fun_num)));

        click(page, R.id.ly_fun);
        final Activity fans = next(page, UserPageNoticeListActivity.class);
        // The fan list shows the signed-in user's nickname.
        waitFor(() -> texts(fans.getWindow().getDecorView()).contains("Me"));

        // The page still works after opening the fan list, because next only builds the new
        // screen. A second click removes the follow row again.
        click(page, R.id.btn_add);
        waitFor(() -> server.store().find("follows", "username", "13800000003") == null);

        ((ViewGroup) page.findViewById(R.id.tabs_layout_tabs)).getChildAt(1).performClick();
        // The health value appears after the test switches to the tab at index 1.
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("72"));

        // With tabID 1 the topics screen lists the signed-in user's own topic.
        final Activity topics = open(UserTopicActivity.class, new Intent().putExtra("tabID", 1));
        waitFor(() -> texts(topics.getWindow().getDecorView()).contains("My own question"));
    }
}
