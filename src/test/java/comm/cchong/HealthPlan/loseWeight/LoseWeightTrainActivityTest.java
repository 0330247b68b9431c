/*
 * Drives the weight loss plan. The hub, with no tasks done and no steps, shows three open tasks,
 * and five rows start their screens. The quick leg exercise, with one-second sounds, runs its
 * countdown and parts, writes one weightTrain1 row, and the result page credits the three coins it
 * shows. The bedtime exercise writes weightTrain2 only after its fourth part ends and credits two
 * coins. In each case the credited amount equals the number on the result page.
 */
package comm.cchong.HealthPlan.loseWeight;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.PlanTestBase;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The weight loss plan: the hub lists its tasks; the leg exercise ends on the result page; coins shown are the coins claimed. */
public class LoseWeightTrainActivityTest extends PlanTestBase {

    @Test
    public void hubListsItsTasksAndTheLegExerciseEarnsTheCoinsItShows() throws Exception {
        // The coin table is emptied so the claim is not refused as taken earlier today.
        clear("weightTrain1", "weightTrain2", "weightCoin1");
        steps(0);
        login("plans");
        sounds(1000);
        LoseWeightTrainActivity hub = show(LoseWeightTrainActivity.class);
        assertEquals("3", text(hub, R.id.healthplan_sport_title));
        // kuaisujianfei is not in this list; it opens the leg exercise after the loop.
        int[] rows = {R.id.shuiqianjianfei, R.id.fengmijianfei, R.id.yundong, R.id.fenxi, R.id.food};
        Class<?>[] screens = {LoseWeightTrainShuiqianActivity.class, LoseWeightTrainFengmiActivity.class,
                PedometerActivity.class, LoseWeightExeHistory.class, NewsListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            hub.findViewById(rows[i]).performClick();
            started(hub, screens[i]);
        }

        hub.findViewById(R.id.kuaisujianfei).performClick();
        LoseWeightTrainExericeActivity exercise = next(hub, LoseWeightTrainExericeActivity.class);
        run(15); // the countdown, then ten parts
        // Fifteen seconds with one-second sounds is enough for the whole leg exercise to end and
        // write its row.
        assertEquals(1, rowsToday("weightTrain1"));
        VisionTrainResultActivity result = next(exercise, VisionTrainResultActivity.class);
        assertEquals("3", text(result, R.id.coin_num));
        result.findViewById(R.id.coin_gain).performClick();
        untilCredited(1);
        assertEquals(Arrays.asList("weightCoin1=3"), credited());
    }

    @Test
    public void theBedtimeExerciseEndsAfterItsFourPartsAndEarnsTheCoinsItShows() throws Exception {
        clear("weightTrain2", "weightCoin2");
        login("plans");
        sounds(1000);
        LoseWeightTrainShuiqianActivity exercise = show(LoseWeightTrainShuiqianActivity.class);
        // After seven seconds the title shows the fourth part and nothing is written. One more
        // second ends the exercise and writes the row.
        run(7);
        assertEquals(exercise.getString(R.string.jianfei_shuiqian_4), text(exercise, R.id.cc_ball_title));
        assertEquals(0, rowsToday("weightTrain2"));
        run(1);
        assertEquals(1, rowsToday("weightTrain2"));
        VisionTrainResultActivity result = next(exercise, VisionTrainResultActivity.class);
        // The bedtime exercise shows 2 coins where the leg exercise shows 3, and weightCoin2=2
        // below confirms the claim uses the shown number.
        assertEquals("2", text(result, R.id.coin_num));
        result.findViewById(R.id.coin_gain).performClick();
        untilCredited(1);
        assertEquals(Arrays.asList("weightCoin2=2"), credited());
    }
}
