/*
 * Tests account and coin requests as the app itself sends them. Auto-login stores a name and
 * password under cc1 and cc2, clears the app's cached user by reflection, and waits for the app to
 * sign in again. The coin test sends two claims with the same tag through RequestScheduler and
 * collects their results in order. The second claim is refused, and the stored total does not
 * change.
 */
package comm.cchong.PersonCenter.api;

import static org.junit.Assert.assertEquals;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.MeTestBase;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The account and coin endpoints through the app's own requests. */
public class AccountApiTest extends MeTestBase {

    /** At start the app signs in again with the name and password saved in cc1/cc2. */
    @Test
    public void autoLoginFromSavedPrefs() throws Exception {
        // Coin is set to 12 on the returned user row, so the signed-in user can be checked for it
        // afterwards.
        user("13800009999", "secret1", "Ida").put("Coin", 12);
        PreferenceUtils.set(BloodApp.getInstance(), "cc1", "13800009999");
        PreferenceUtils.set(BloodApp.getInstance(), "cc2", "secret1");
        // mMe is private, so reflection clears it. The app then holds no user, and getCCUser first
        // returns one with an empty Username.
        Field me = BloodApp.class.getDeclaredField("mMe");
        me.setAccessible(true);
        me.set(BloodApp.getInstance(), null);
        assertEquals("", BloodApp.getInstance().getCCUser().Username);
        // The saved credentials fill in the user later, so the test waits before it checks
        // nickname, coins and password.
        waitFor(() -> "13800009999".equals(BloodApp.getInstance().getCCUser().Username));
        assertEquals("Ida", BloodApp.getInstance().getCCUser().Nickname);
        assertEquals(12, BloodApp.getInstance().getCCUser().Coin);
        assertEquals("secret1", BloodApp.getInstance().getCCUser().Password);
    }

    /** A task's coins once a day; the second claim is refused with the server's message, the total stays. */
    @Test
    public void coinsOncePerDayPerTag() throws Exception {
        login("13800001234", "Password", "secret1", "Nickname", "Jo");
        final List<AddCoinResult> results = new ArrayList<AddCoinResult>();
        // Only successes are collected. A failed request adds nothing, and the waitFor on the list
        // size would not be met.
        OperationCallback callback = new OperationCallback() {
            public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
                results.add((AddCoinResult) result.getData());
            }

            public void operationExecutedFailed(ApiRequest request, Exception e) {
            }
        };
        RequestScheduler scheduler = new RequestScheduler(BloodApp.getInstance());
        // The first claim for the tag "heartRateCoin" goes through the app's own scheduler.
        scheduler.sendOperation(new AddCoinRequest("13800001234", "secret1", "3", 0, "heartRateCoin", callback));
        waitFor(() -> results.size() == 1);
        // A second claim with the same tag on the same day must be refused.
        scheduler.sendOperation(new AddCoinRequest("13800001234", "secret1", "3", 3, "heartRateCoin", callback));
        waitFor(() -> results.size() == 2);
        assertEquals("success", results.get(0).status);
        assertEquals(3, results.get(0).coin);
        assertEquals("failed", results.get(1).status);
        assertEquals("You have already taken today's coins for this.", results.get(1).msg);
        // The stored total is still the 3 coins from the first claim, so the refused claim added
        // nothing.
        assertEquals(3, server.store().find("users", "Username", "13800001234").getInt("Coin"));
    }
}
