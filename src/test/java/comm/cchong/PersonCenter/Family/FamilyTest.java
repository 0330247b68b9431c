/*
 * Checks the family screens of the Me tab against the test server. Signed out, a row leads to the
 * login screen. Signed in, a member is added by phone, listed, opened and messaged, including a
 * heart-rate check request. A twenty-member family loads without a second page adding anyone
 * twice.
 */
package comm.cchong.PersonCenter.Family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.RefreshableListView;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.MeTestBase;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;

public class FamilyTest extends MeTestBase {

    /** The Me tab's rows need an account: signed out they open the login screen. */
    @Test
    public void loginGuardSendsToLogin() throws Exception {
        signOut();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("f0", 4));
        // personal_info is one of the rows that need an account, so the next started activity must
        // be the login screen.
        click(main, R.id.user_center_text_view_personal_info);
        assertEquals(CChongLoginActivity40.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Add a member by phone number, see the list, open the member's page, chat and invite to measure. */
    @Test
    public void addListOpenAndChat() throws Exception {
        login("13800000001", "Password", "secret1", "Nickname", "Me");
        user("13900000001", "secret1", "Mom");
        MainActivity main = open(MainActivity.class, new Intent().putExtra("f0", 4));
        click(main, R.id.user_center_text_view_personal_info);
        Activity info = next(main, FamilyProfileInfoActivity40.class);
        click(info, R.id.add_family_number);
        final Activity edit = next(info, FamilyProfileEditActivity40.class);
        type(edit, R.id.edit_mobile, "13900000001");
        type(edit, R.id.edit_relation, "Mother");
        click(edit, R.id.button_save);
        // Saving writes one family row owned by the signed-in user, holding the relation typed.
        waitFor(() -> server.store().table("family").size() == 1);
        JSONObject row = server.store().table("family").get(0);
        assertEquals("13800000001", row.getString("username"));
        assertEquals("Mother", row.getString("relation"));

        final Activity list = open(FamilyProfileInfoActivity40.class, new Intent());
        // The list must show the member's nickname Mom, taken from the user row.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Mom"));
        list.findViewById(R.id.item_user_list).performClick();
        Intent page = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(UserPageDetailActivity.class.getName(), page.getComponent().getClassName());
        // Clicking the item opens the member's page, with the member's phone passed as username.
        assertEquals("13900000001", page.getStringExtra("username"));

        final Activity chat = open(FamilyChatDetailActivity.class, new Intent().putExtra("mobile", "13900000001")
                .putExtra("nickname", "Mom").putExtra("relation", "Mother"));
        type(chat, R.id.et_sendmessage, "Did you measure today?");
        click(chat, R.id.btn_send);
        waitFor(() -> server.store().find("messages", "msg_content", "Did you measure today?") != null);
        // The sent text must be stored on the server and then appear in the conversation.
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("Did you measure today?"));
        click(chat, R.id.act_heartrate);
        // The heart-rate action stores a message with the heart-rate check callback, addressed to
        // the member through msg_username.
        waitFor(() -> server.store().find("messages", "msg_callback_1", "cchong://check/heartRate") != null);
        assertEquals("13900000001", server.store().find("messages", "msg_callback_1", "cchong://check/heartRate").getString("msg_username"));
    }

    /** The family comes whole in one answer: its end asks for no more, so no one is listed twice. */
    @Test
    public void aFamilyOfTwentyIsListedOnce() throws Exception {
        login("13800000001");
        // i from 10 to 29 gives 20 members, 13900000010 to 13900000029, each with a user row and a
        // family row for the signed-in user.
        for (int i = 10; i < 30; i++) {
            user("139000000" + i, "pw", "Member" + i);
            server.store().add("family", BackendServer.json("username", "13800000001", "mobile", "139000000" + i,
                    "relation", "Cousin", "date", "2026-01-01"));
        }
        FamilyProfileInfoActivity40 list = open(FamilyProfileInfoActivity40.class, new Intent());
        final RefreshableListView members = ((FamilyUserListFragment) list.getSupportFragmentManager().getFragments()
                .get(0)).getListView();
        // The wait ends once the adapter holds at least the twenty members.
        waitFor(() -> members.getAdapter().getCount() >= 20);
        int shown = members.getAdapter().getCount();
        // Asking for more after the whole family has come must leave the count unchanged; a second
        // page would list members again.
        members.startLoadMore();
        settle();
        assertEquals(shown, members.getAdapter().getCount());
    }
}
