/*
 * Drives the vision plan. The hub shows nine open exercises, and nine rows start their screens.
 * The left-right ball is pushed to its end by sending its handler messages directly, and it writes
 * one visionTrain5 row. Its result page credits one coin to the server, raises the user's coins
 * from 10 to 11, writes visionCoin5 locally and hides the claim button. Reopening the hub then
 * shows eight open exercises with flag 5 hidden.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Message;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.PlanTestBase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The vision plan: the hub lists the nine exercises; the left-right ball ends on the result page, whose coin reaches the server. */
public class VisionTrainActivityTest extends PlanTestBase {

    @Test
    public void hubListsItsExercisesAndTheLeftRightBallEarnsItsCoin() throws Exception {
        clear(tables("visionTrain", 9));
        clear("visionCoin5");
        // The user starts with 10 coins, so a successful single-coin claim is seen as the balance
        // reaching 11.
        login("plans", "Coin", 10);
        VisionTrainActivity hub = show(VisionTrainActivity.class);
        assertEquals("9", text(hub, R.id.healthplan_sport_title));
        // There are ten row ids but nine screens. The loop stops before left_right, which is
        // opened separately below.
        int[] rows = {R.id.yanbaojiancao, R.id.close_two_eye, R.id.blind_move, R.id.random_move, R.id.up_down,
                R.id.circle_focus, R.id.zayan, R.id.two_object, R.id.fenxi, R.id.left_right};
        Class<?>[] screens = {VisionTrainExericeActivity.class, VisionTrainCloseTwoEyeActivity.class,
                VisionTrainBlindMoveActivity.class, VisionTrainRandomBallActivity.class, VisionTrainUpDownBallActivity.class,
                VisionTrainFocusActivity.class, VisionTrainZayanActivity.class, VisionTrainTwoObjectActivity.class,
                VisionExeHistory.class};
        for (int i = 0; i < screens.length; i++) {
            hub.findViewById(rows[i]).performClick();
            started(hub, screens[i]);
        }

        hub.findViewById(R.id.left_right).performClick();
        VisionTrainLeftRightBallActivity ball = next(hub, VisionTrainLeftRightBallActivity.class);
        // The four seconds let the ball screen start before the handler is fed.
        run(4);
        for (int i = 0; i <= 72; i++) { // the clock's ticks, as its timer sends them
            ball.mHandler.sendMessage(Message.obtain(ball.mHandler, 1));
        }
        run(1);
        assertEquals(1, rowsToday("visionTrain5"));
        VisionTrainResultActivity result = next(ball, VisionTrainResultActivity.class);
        assertEquals("1", text(result, R.id.coin_num));
        result.findViewById(R.id.coin_gain).performClick();
        // Waits for the user's balance to show the credited coin before checking the server and
        // local rows.
        waitFor(() -> BloodApp.getInstance().getCCUser().Coin == 11);
        assertEquals(Arrays.asList("visionCoin5=1"), credited());
        assertEquals(1, rowsToday("visionCoin5"));
        assertEquals(View.GONE, result.findViewById(R.id.coin_gain).getVisibility());

        hub = show(VisionTrainActivity.class);
        // One finished exercise lowers the hub's open count from 9 to 8.
        assertEquals("8", text(hub, R.id.healthplan_sport_title));
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.train_flg_5).getVisibility());
    }
}
