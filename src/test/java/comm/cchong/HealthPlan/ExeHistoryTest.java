/*
 * Records finished exercises on chosen days and checks the chart that a plan's history screen
 * draws from them. Each test empties one task table, writes rows a given number of days back, then
 * opens the vision history screen and reads the chart under the header for that exercise. The
 * values run oldest first, one per day, 1 for a day with a finished exercise and 0 for a day
 * without.
 */
package comm.cchong.HealthPlan;

import android.app.Activity;
import android.view.ViewGroup;

import comm.cchong.BreathRatePro.R;
import comm.cchong.HealthPlan.vision.VisionExeHistory;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A plan's history charts, day by day up to today, the exercises finished. */
public class ExeHistoryTest extends PlanTestBase {

    /**
     * Shows the history screen, runs the looper for one second so its cards are laid out, then
     * finds the chart that follows the header whose text matches the title resource.
     */
    private static List<Float> chart(Class<? extends Activity> history, int title) throws Exception {
        Activity activity = show(history);
        run(1);
        return chartAfter((ViewGroup) activity.findViewById(R.id.fragment_ehr_datacards_container), activity.getString(title));
    }

    @Test
    public void historyChartsTheExercisesFinished() throws Exception {
        clear("visionTrain5");
        done("visionTrain5", 2);
        done("visionTrain5", 0);
        // Done two days ago and today gives [1, 0, 1]: two days ago is 1, yesterday has no row and
        // is 0, today is 1.
        assertEquals(Arrays.asList(1f, 0f, 1f), chart(VisionExeHistory.class, R.string.cc_train_vision_left_right));
    }

    @Test
    public void anExerciseDoneTwiceADayIsOneDayOnTheChart() throws Exception {
        clear("visionTrain7");
        done("visionTrain7", 2);
        // The second row on the same day still charts as 1, so a day's value is whether a row
        // exists, not how many.
        done("visionTrain7", 2);
        done("visionTrain7", 0);
        assertEquals(Arrays.asList(1f, 0f, 1f), chart(VisionExeHistory.class, R.string.cc_train_vision_circle_focus));
    }
}
