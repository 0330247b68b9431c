/*
 * Tests the message center when another user follows the signed-in user and writes to them. Setup
 * creates the follow and a chat message through the app's own request path, and adds an unread
 * notification message with a heart-rate check link. The test then checks the unread mark on
 * MainActivity, the notice list, and that tapping the reminder opens the measuring screen and
 * marks the message read. It also checks the follow-back button in the follow notice and that the
 * chat shows on the letters tab.
 */
package comm.cchong.PersonCenter.MyMsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.MeTestBase;
import comm.cchong.PersonCenter.link.UrlQueryOperation;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;

public class UserMsgTest extends MeTestBase {

    /**
     * Sends one URL through RequestScheduler and waits until either callback runs. The result is
     * not checked, so a failed call still lets the test go on.
     */
    private static void call(String url) throws Exception {
        // A one-element array lets the anonymous callback change a flag, since captured locals
        // must be effectively final.
        final boolean[] done = {false};
        new RequestScheduler(BloodApp.getInstance()).sendOperation(new UrlQueryOperation(url, new OperationCallback() {
            public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
                done[0] = true;
            }

            public void operationExecutedFailed(ApiRequest request, Exception e) {
                done[0] = true;
            }
        }));
        waitFor(() -> done[0]);
    }

    /** The row of a list that shows the text. */
    private static View row(View root, String text, int rowId) {
        View found = find(root, text);
        while (found != null && found.getId() != rowId) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** Another user follows me and writes: the Me tab's mark, both lists, the reminder's button and a cchong:// link. */
    @Test
    public void bothListsAndNewMessageMark() throws Exception {
        login("13800000002", "Password", "secret1", "Nickname", "Me");
        user("13900000002", "secret1", "Kim");
        // Made through the app's own request classes so that the backend records the follow
        // notice. The next call adds a chat message from the other user.
        call("http://www.app-server.example/api/do_userpage.php?Action=addNotice&username=13900000002&user_id=13800000002");
        call("http://www.app-server.example/api/do_msg.php?Action=createChatMsg&from=13900000002&target=13800000002&content=Hello");
        // A notification-type message, unread, with id 99 and the heart-rate check link as its
        // first callback. The checks below look it up again by this id.
        server.store().add("messages", new JSONObject().put("msg_id", "99").put("msg_from", "13900000002")
                .put("msg_username", "13800000002").put("msg_date", "2026-01-01 10:00:00").put("msg_status", "unread")
                .put("msg_type", "tongzhi").put("msg_title", "Time to measure your heart rate").put("msg_content", "")
                .put("msg_callback_1", "cchong://check/heartRate").put("msg_cb_title_1", "")
                .put("msg_callback_2", "").put("msg_cb_title_2", ""));

        final MainActivity main = open(MainActivity.class, new Intent().putExtra("f0", 4));
        // The msg_status mark becomes visible once the unread messages are seen, so the test waits
        // for it instead of checking at once.
        waitFor(() -> main.findViewById(R.id.msg_status).getVisibility() == View.VISIBLE);

        click(main, R.id.user_center_msg);
        final Activity msgs = next(main, UserMsgActivity.class);
        waitFor(() -> texts(msgs.getWindow().getDecorView()).contains("Kim follows you now."));
        row(msgs.getWindow().getDecorView(), "Time to measure your heart rate", R.id.item_msg_list).performClick();
        Intent check = Shadows.shadowOf(msgs).getNextStartedActivity();
        // The short class name may be relative to the package, so everything up to the last dot is
        // stripped before comparing.
        assertEquals("HeartRateDirectMeasureActivity", check.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Tapping the reminder also sets its status on the backend to "readed", the value as
        // stored there.
        waitFor(() -> "readed".equals(server.store().find("messages", "msg_id", "99").optString("msg_status")));

        // btn_1 in the follow notice's row is the follow-back button. It starts
        // MsgProcDlgActivity, which makes the follow request.
        View followBack = row(msgs.getWindow().getDecorView(), "Kim follows you now.", R.id.item_msg_list).findViewById(R.id.btn_1);
        followBack.performClick();
        final Activity proc = next(msgs, MsgProcDlgActivity.class);
        waitFor(() -> server.store().find("follows", "username", "13800000002") != null);
        // The follow is stored with the signed-in user as username and the other user as user_id.
        assertEquals("13900000002", server.store().find("follows", "username", "13800000002").getString("user_id"));

        // With tabID 1 the message screen opens on the letters, where the chat message and its
        // sender's nickname appear.
        final Activity letters = open(UserMsgActivity.class, new Intent().putExtra("tabID", 1));
        waitFor(() -> texts(letters.getWindow().getDecorView()).contains("Hello"));
        assertTrue(texts(letters.getWindow().getDecorView()).contains("Kim"));
    }
}
