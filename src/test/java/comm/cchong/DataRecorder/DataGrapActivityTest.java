/*
 * Opens DataGrapActivity after writing two heart rates and checks that the chart card right after
 * the heart-rate header holds one point a day up to today. Clicking that header starts
 * HistoryBarChartActivity with the extra "type" set to the measure's table name.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.Chart;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The trend page: a line per measure under its header; a header opens that measure's history. */
public class DataGrapActivityTest extends RecordsTestBase {

    @Test
    public void heartRateLineHoldsTheRecords() {
        write("heartRate", "66", 2);
        write("heartRate", "78", 1);
        DataGrapActivity activity = open(DataGrapActivity.class, new Intent(RuntimeEnvironment.getApplication(), DataGrapActivity.class));
        ViewGroup cards = (ViewGroup) activity.findViewById(R.id.fragment_ehr_datacards_container);
        // Stays -1 if no header matches; the loop keeps the last matching child, and the chart is
        // taken as the child after it.
        int header = -1;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (findText(cards.getChildAt(i), activity.getString(R.string.cc_data_heartrate)) != null) {
                header = i;
            }
        }
        Chart chart = (Chart) cards.getChildAt(header + 1);
        // 66 two days back, 78 yesterday, 78 carried to today.
        assertEquals(floats(66, 78, 78), values(chart, 0));

        cards.getChildAt(header).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryBarChartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("heartRate", next.getStringExtra("type"));
    }
}
