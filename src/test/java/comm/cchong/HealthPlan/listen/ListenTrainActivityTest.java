/*
 * Drives the listening plan. The hub shows five open steps, and each step row starts the exercise
 * with its step number as the "step" extra. The third step shows its title, counts down, plays its
 * two-second sound to the end, and writes one row for today. Then the result page shows one coin,
 * credits it under listenCoin3, and its next button starts step 4.
 */
package comm.cchong.HealthPlan.listen;

import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.PlanTestBase;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The listening plan: the hub lists the five steps; a step plays its sound to the end, then the result page and its coin. */
public class ListenTrainActivityTest extends PlanTestBase {

    @Test
    public void hubListsItsStepsAndAStepEarnsItsCoin() throws Exception {
        clear(tables("listenTrain", 5));
        clear("listenCoin3");
        login("plans");
        // Each sound lasts two seconds, which the ten seconds run below are sized to cover.
        sounds(2000);
        ListenTrainActivity hub = show(ListenTrainActivity.class);
        assertEquals("5", text(hub, R.id.healthplan_sport_title));
        int[] rows = {R.id.nieerlang, R.id.nieerping, R.id.songerlang, R.id.ningertuo, R.id.laerlang};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            // Rows map in order to steps 1 to 5; a missing extra reads as 0 and fails.
            assertEquals(i + 1, started(hub, ListenTrainExericeActivity.class).getIntExtra("step", 0));
        }
        hub.findViewById(R.id.fenxi).performClick();
        started(hub, ListenExeHistory.class);

        hub.findViewById(R.id.songerlang).performClick();
        ListenTrainExericeActivity step = next(hub, ListenTrainExericeActivity.class);
        assertEquals(hub.getString(R.string.cc_train_listen_3), text(step, R.id.cc_ball_title));
        run(10); // the countdown, then the sound
        assertEquals(1, rowsToday("listenTrain3"));
        VisionTrainResultActivity result = next(step, VisionTrainResultActivity.class);
        assertEquals("1", text(result, R.id.coin_num));
        result.findViewById(R.id.coin_gain).performClick();
        untilCredited(1);
        assertEquals(Arrays.asList("listenCoin3=1"), credited());

        result.findViewById(R.id.btn_next).performClick();
        // After step 3 the next button starts the exercise with step 4.
        assertEquals(4, started(result, ListenTrainExericeActivity.class).getIntExtra("step", 0));
    }
}
