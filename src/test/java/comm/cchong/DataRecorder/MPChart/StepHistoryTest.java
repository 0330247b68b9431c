/*
 * Writes two pedometer day files before each test and checks the two step history screens built
 * from them. The bar chart has one bar per day file the file manager lists. The trend line runs
 * over every day from the first file up to today and puts 0 on days without steps. Both screens
 * read through singletons, so these are cleared first and rebuilt against the new files.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Intent;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.Chart;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.DailySteps;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.RecordsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The steps history: one bar per pedometer day file, and the trend line with a point for every day. */
public class StepHistoryTest extends RecordsTestBase {
    /**
     * Dates of the two written files, oldest first, in the yyyy-MM-dd form the charts use as x
     * labels.
     */
    private String[] days = new String[2];

    @Before
    public void twoDayFiles() {
        // Cleared so that the next getPedometerFileManager call builds a fresh manager.
        ReflectionHelpers.setStaticField(PedometerFileManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(comm.cchong.DataRecorder.ChartDataBuilder.class, "mInstance", null); // it keeps the file manager
        // The files are dated 3 and 1 days ago with 4000 and 6500 steps, which leaves a day with
        // no file 2 days ago.
        int[] ago = {3, 1};
        int[] steps = {4000, 6500};
        for (int i = 0; i < 2; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -ago[i]);
            DailySteps day = new DailySteps();
            // Calendar months count from 0, hence the +1.
            day.date = String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
            // Each day gets two entries, half the count and then the whole count, and the charts
            // show the whole count.
            day.stepArray.addAll(Arrays.asList(steps[i] / 2, steps[i]));
            PedometerFileManager.getPedometerFileManager().saveData2File(day);
            days[i] = day.date;
        }
    }

    @Test
    public void barChartHasOneBarPerDayFile() {
        StepCounterHistoryBarChartActivity activity = open(StepCounterHistoryBarChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StepCounterHistoryBarChartActivity.class).putExtra("att", false));
        Chart chart = (Chart) activity.findViewById(R.id.chart1);
        // the pedometer keeps today's file as well (no steps yet)
        assertEquals(Arrays.asList(PedometerFileManager.getPedometerFileManager().getFileNames()), data(chart).xVals);
        // The two written days come first, in date order, ahead of today's file.
        assertEquals(Arrays.asList(days), data(chart).xVals.subList(0, 2));
        assertEquals(floats(4000, 6500), values(chart, 0).subList(0, 2));
    }

    @Test
    public void trendLineFillsTheDaysWithoutStepsUpToToday() {
        StepCounterHistoryGrapActivity activity = open(StepCounterHistoryGrapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StepCounterHistoryGrapActivity.class));
        ViewGroup cards = (ViewGroup) activity.findViewById(R.id.fragment_ehr_datacards_container);
        Chart chart = (Chart) cards.getChildAt(1);
        // Days 3, 2 and 1 ago plus today give 4000, 0, 6500, 0, because the day without a file and
        // today with no steps are both filled with 0.
        assertEquals(floats(4000, 0, 6500, 0), values(chart, 0));
        assertEquals(days[0], data(chart).xVals.get(0));

        // Card 0 is clickable and opens the bar chart screen for the same steps.
        cards.getChildAt(0).performClick();
        assertEquals(StepCounterHistoryBarChartActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
