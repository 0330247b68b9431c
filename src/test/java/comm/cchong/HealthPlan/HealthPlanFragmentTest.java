/*
 * Tests the main screen's plan tab. Before each test the task tables of four plans are emptied. A
 * test then sets today's steps, writes task rows, and opens the main activity on the plan tab. The
 * five progress labels are read in VALUES order as "done/total" and compared as one string.
 * Clicking each plan row must start that plan's screen.
 */
package comm.cchong.HealthPlan;

import android.app.Activity;
import android.content.Intent;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.bloodPressure.BloodPressureTrainActivity;
import comm.cchong.HealthPlan.listen.ListenTrainActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainActivity;
import comm.cchong.HealthPlan.vision.VisionTrainActivity;
import comm.cchong.HealthPlan.xinli.XinliTrainActivity;
import comm.cchong.MainPage.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The Plan tab shows today's done tasks of the five plans and opens each plan. */
public class HealthPlanFragmentTest extends PlanTestBase {
    /**
     * The order of these ids fixes the order of the counts in progress(): vision, listening, blood
     * pressure, weight, mind.
     */
    static final int[] VALUES = {R.id.vision_train_value, R.id.listen_train_value, R.id.bloodpress_train_value,
            R.id.weight_train_value, R.id.xinli_train_value};

    /**
     * No mind-plan table is cleared here; that plan's count follows only the step count set by
     * steps().
     */
    @Before
    public void noTasksDone() {
        clear(tables("visionTrain", 9));
        clear(tables("listenTrain", 5));
        clear(tables("bloodPressTrain", 2));
        clear(tables("weightTrain", 2));
    }

    private static Activity planTab() {
        // The intent carries extra f0 set to 2, which this helper relies on to show the plan tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("f0", 2);
        Activity main = show(MainActivity.class, intent);
        run(1); // the pager adds its fragments when laid out
        return main;
    }

    private static String progress(Activity main) {
        StringBuilder s = new StringBuilder();
        for (int id : VALUES) {
            s.append(text(main, id)).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void planTabShowsTodaysTasksAndOpensEachPlan() {
        steps(0);
        done("visionTrain1", 0);
        done("visionTrain5", 0);
        done("listenTrain2", 0);
        done("bloodPressTrain1", 0);
        done("weightTrain2", 0);
        Activity main = planTab();
        // Two vision tasks today give 2/9, one listening task 1/5, one blood pressure task 1/3 and
        // one weight task 1/3. The mind plan stays 0/1 because steps are zero.
        assertEquals("2/9 1/5 1/3 1/3 0/1", progress(main));

        int[] rows = {R.id.home_vison, R.id.home_listen, R.id.home_bloodpress, R.id.home_weight, R.id.home_xinli,
                R.id.home_layout_sports};
        Class<?>[] plans = {VisionTrainActivity.class, ListenTrainActivity.class, BloodPressureTrainActivity.class,
                LoseWeightTrainActivity.class, XinliTrainActivity.class, PedometerActivity.class};
        // There are six rows, the last being the sports row that starts the pedometer. started()
        // throws unless each click starts exactly the matching class.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            started(main, plans[i]);
        }
    }

    @Test
    public void aTaskCountsOnceOnTheDayItWasDoneAndTheWalkCountsForThreePlans() {
        // With 6000 steps the walk alone gives 1/3 for blood pressure, 1/3 for weight and 1/1 for
        // mind. visionTrain1 twice today counts once, giving 1/9. Yesterday's visionTrain2 and
        // listenTrain4 count for nothing, so listening stays 0/5.
        steps(6000);
        done("visionTrain1", 0);
        done("visionTrain1", 0);
        done("visionTrain2", 1);
        done("listenTrain4", 1);
        assertEquals("1/9 0/5 1/3 1/3 1/1", progress(planTab()));
    }
}
