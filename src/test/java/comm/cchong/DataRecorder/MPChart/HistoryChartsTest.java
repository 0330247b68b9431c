/*
 * Drives the three single-measure history screens through their UI and checks what ends up in the
 * chart's data and in the database. Records are seeded a given number of days back, and each
 * screen is opened with NV-built extras that name the table. New records go in through the input
 * dialog that the action bar button opens. Chart contents are read from the chart's data field, so
 * each assertion compares data-set entry values and x labels rather than anything drawn.
 */
package comm.cchong.DataRecorder.MPChart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.RecordsTestBase;
import comm.cchong.G7Annotation.Navigator.NV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The history of one measure: the chart holds the records entered, the list deletes them. */
public class HistoryChartsTest extends RecordsTestBase {

    /**
     * Formats a date the way the chart's x labels are written, so the oldest seeded record's day
     * can be compared with label 0.
     */
    private static String day(Calendar c) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void barChartHoldsTheRecordsAndTheListDeletesOne() {
        // Records are seeded 3, 2 and 1 days ago, and the chart lists entries oldest first, giving
        // 70, 75, 80.
        Calendar first = write("heartRate", "70", 3);
        write("heartRate", "75", 2);
        write("heartRate", "80", 1);
        HistoryBarChartActivity activity = open(HistoryBarChartActivity.class, NV.buildIntent(RuntimeEnvironment.getApplication(),
                HistoryBarChartActivity.class, "type", "heartRate", "type_name", "Heart rate"));
        Chart chart = (Chart) activity.findViewById(R.id.chart1);
        assertEquals(floats(70, 75, 80), values(chart, 0));
        assertEquals(day(first), data(chart).xVals.get(0));

        // The action bar button opens the input dialog, and the value typed there is appended
        // after the seeded ones.
        activity.findViewById(R.id.action_bar_button_img_navi2).performClick();
        typeAndOk("88");
        assertEquals(floats(70, 75, 80, 88), values(chart, 0));

        ListView list = (ListView) activity.findViewById(R.id.listView);
        // List rows are laid out only after a few frames, so the children are read after running
        // them.
        frames(5);
        // Row 0 is the 88 just added, so row 1 holds 80.
        View row = list.getChildAt(1); // newest first: 88, 80, 75, 70
        assertEquals("80", ((TextView) row.findViewById(R.id.textview_value)).getText().toString());
        // A delete takes a click on remove_data and then one on confirm_remove. After it, the
        // chart, the database and the adapter have all dropped the 80.
        row.findViewById(R.id.remove_data).performClick();
        row.findViewById(R.id.confirm_remove).performClick();
        assertEquals(floats(70, 75, 88), values(chart, 0));
        assertEquals(3, db.getTijianItemAll("heartRate").size());
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void twoBarChartSplitsBloodPressure() {
        write("bloodPressure", "120/80", 2);
        HistoryTwoBarChartActivity activity = open(HistoryTwoBarChartActivity.class, NV.buildIntent(RuntimeEnvironment.getApplication(),
                HistoryTwoBarChartActivity.class, "type", "bloodPressure", "type_name", "Blood pressure",
                "unit_left", "High", "unit_right", "Low"));
        activity.findViewById(R.id.action_bar_button_img_navi2).performClick();
        // typeAndOk puts 85 in the first input and 135 in the second, and the stored value
        // "135/85" shows that the second input is the high value.
        typeAndOk("85", "135");
        Chart chart = (Chart) activity.findViewById(R.id.chart1);
        // Set 0 holds the high values and set 1 the low ones, each oldest first. Set 0 takes its
        // label from the unit_left extra.
        assertEquals(floats(120, 135), values(chart, 0));
        assertEquals(floats(80, 85), values(chart, 1));
        assertEquals("High", data(chart).dataSets.get(0).label);
        assertEquals("135/85", db.getTijianItemAll("bloodPressure").get(1).getValue());
    }

    @Test
    public void bubbleChartRecordsNormalAndAbnormal() {
        write("visionSemang", "true", 1);
        HistoryBubbleChartActivity activity = open(HistoryBubbleChartActivity.class, NV.buildIntent(RuntimeEnvironment.getApplication(),
                HistoryBubbleChartActivity.class, "type", "visionSemang", "type_name", "Colour blindness"));
        activity.findViewById(R.id.action_bar_button_img_navi2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The abnormal option is picked by finding its text in the dialog's view tree and clicking
        // it before OK.
        findText(dialog.getWindow().getDecorView(), activity.getString(R.string.cc_data_disnormal)).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(5);
        Chart chart = (Chart) activity.findViewById(R.id.chart1);
        // The seeded "true" record plots as 1 and the new abnormal one as 0. The database keeps
        // the option's display text as the value.
        assertEquals(floats(1, 0), values(chart, 0));
        assertEquals(activity.getString(R.string.cc_data_disnormal), db.getTijianItemAll("visionSemang").get(1).getValue());
    }
}
