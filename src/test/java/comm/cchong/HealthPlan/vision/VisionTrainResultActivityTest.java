/*
 * Checks the result page's coin claim. A claim already written today on this device hides the
 * claim button and shows the hint instead. A claim the server already holds for today, with no
 * local row, keeps the button, but the server refuses it with a toast. Then no coin, no local row
 * and no balance change follow. A signed-out user pressing the button is sent to the login screen
 * with a hint and nothing is credited.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.PlanTestBase;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The result page's coins: once a day per exercise, only for a signed-in user. */
public class VisionTrainResultActivityTest extends PlanTestBase {

    /**
     * The page gets 1 coin and train_id as extras; the credited tag follows as visionCoin plus
     * that id, as visionCoin7 and visionCoin8 here.
     */
    private static VisionTrainResultActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisionTrainResultActivity.class)
                .putExtra("coin_num", 1).putExtra("train_type", "vision").putExtra("train_id", id);
        return show(VisionTrainResultActivity.class, intent);
    }

    @Test
    public void coinsAreTakenOnceADay() throws Exception {
        clear("visionCoin7", "visionCoin8");
        login("plans", "Coin", 10);
        // taken today on this phone: the page offers no more coins
        VisionTrainResultActivity page = open(8);
        page.findViewById(R.id.coin_gain).performClick();
        waitFor(() -> BloodApp.getInstance().getCCUser().Coin == 11);
        // Each open() builds a fresh page. After today's claim the new page hides the claim
        // button, and the next shows the hint.
        assertEquals(View.GONE, open(8).findViewById(R.id.coin_gain).getVisibility());
        assertEquals(View.VISIBLE, open(8).findViewById(R.id.cc_coin_hint).getVisibility());

        // taken today on another phone: the server refuses the second claim
        server.store().add("coins", BackendServer.json("username", "plans", "coin_tag", "visionCoin7", "coin", 1,
                "day", LocalDate.now().toString()));
        page = open(7);
        // The button still shows for exercise 7 because the claim exists only on the server and
        // not in the local table.
        assertEquals(View.VISIBLE, page.findViewById(R.id.coin_gain).getVisibility());
        page.findViewById(R.id.coin_gain).performClick();
        // The refusal is awaited as the second toast of the test; the latest toast must then
        // mention "already".
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() == 2;
            }
        });
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already"));
        // The two server rows are the claim for exercise 8 and the one added directly; the refused
        // claim added none, and the balance stays 11.
        assertEquals(2, credited().size());
        assertEquals(0, rowsToday("visionCoin7"));
        assertEquals(11, BloodApp.getInstance().getCCUser().Coin);
    }

    @Test
    public void aGuestIsSentToSignIn() {
        // With no user signed in, the click starts the login screen instead of calling the server,
        // carrying the hint text in extra z13.
        signOut();
        VisionTrainResultActivity page = open(3);
        page.findViewById(R.id.coin_gain).performClick();
        Intent login = started(page, CChongLoginActivity40.class);
        assertEquals(page.getString(R.string.cc_coin_login_to_gain_coins), login.getStringExtra("z13"));
        assertTrue(credited().isEmpty());
    }
}
