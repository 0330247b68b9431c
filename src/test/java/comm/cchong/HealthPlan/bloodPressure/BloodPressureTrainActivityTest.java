/*
 * Drives the blood pressure plan. The hub, with no tasks done and no steps, shows three open
 * tasks, and each row starts its screen. The relaxation exercise, with every sound lasting one
 * second, writes today's task row only when its last part ends. It then opens the result page,
 * whose claim credits three coins under bloodPressCoin1. A second test opens the foot bath page
 * twice and expects one row today and its flag hidden on the hub.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.PlanTestBase;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The blood pressure plan: the hub lists its tasks; the exercise plays its ten parts, then the result page and its coins. */
public class BloodPressureTrainActivityTest extends PlanTestBase {

    @Test
    public void hubListsItsTasksAndTheExerciseEarnsItsCoins() throws Exception {
        // bloodPressCoin1 is emptied too, so the later claim is not seen as already taken today.
        clear("bloodPressTrain1", "bloodPressTrain2", "bloodPressCoin1");
        steps(0);
        login("plans");
        // Fixing each sound at 1000 ms makes the exercise's timing predictable in the run() calls
        // below.
        sounds(1000);
        BloodPressureTrainActivity hub = show(BloodPressureTrainActivity.class);
        assertEquals("3", text(hub, R.id.healthplan_sport_title));
        int[] rows = {R.id.jiangyayundong, R.id.zhuyu, R.id.tea, R.id.fenxi, R.id.food, R.id.jiangyacao};
        Class<?>[] screens = {PedometerActivity.class, BloodPressTrainZhuyuActivity.class, BloodPressTrainTeaActivity.class,
                BloodPressureExeHistory.class, NewsListActivity.class};
        // The loop runs over the five screens, so the sixth row, jiangyacao, is left for the
        // exercise opened below.
        for (int i = 0; i < screens.length; i++) {
            hub.findViewById(rows[i]).performClick();
            started(hub, screens[i]);
        }

        hub.findViewById(R.id.jiangyacao).performClick();
        BloodPressTrainExericeActivity exercise = next(hub, BloodPressTrainExericeActivity.class);
        // After nine seconds the title shows the sixth part and no row has been written yet. Six
        // more seconds finish the exercise and write exactly one row.
        run(9);
        assertEquals(hub.getString(R.string.cc_train_bloodpress_6), text(exercise, R.id.cc_ball_title));
        assertEquals(0, rowsToday("bloodPressTrain1"));
        run(6);
        assertEquals(1, rowsToday("bloodPressTrain1"));
        VisionTrainResultActivity result = next(exercise, VisionTrainResultActivity.class);
        assertEquals("3", text(result, R.id.coin_num));
        result.findViewById(R.id.coin_gain).performClick();
        untilCredited(1);
        assertEquals(Arrays.asList("bloodPressCoin1=3"), credited());
    }

    @Test
    public void theFootBathPageMarksItsTaskOnceADay() {
        clear("bloodPressTrain2");
        show(BloodPressTrainZhuyuActivity.class);
        // Showing the page a second time the same day adds no row, which the count of 1 checks.
        show(BloodPressTrainZhuyuActivity.class);
        assertEquals(1, rowsToday("bloodPressTrain2"));
        BloodPressureTrainActivity hub = show(BloodPressureTrainActivity.class);
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.train_flg_3).getVisibility());
    }
}
