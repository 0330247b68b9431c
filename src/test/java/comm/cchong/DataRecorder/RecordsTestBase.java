package comm.cchong.DataRecorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.data.ChartData;

import comm.cchong.AppTestBase;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Tests of the records: DataWriter starts on this test's own empty database. */
public abstract class RecordsTestBase extends AppTestBase {
    /**
     * Set before every test and read by subclasses to check what was stored.
     */
    protected DataWriter db;

    @Before
    public void freshDatabase() {
        // JUnit 4 runs superclass @Before methods first, so this runs after AppTestBase's own
        // setup.
        db = DataWriter.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Writes a record of the table dated the given number of days ago (at noon, plus minutes to order a day's records). */
    protected static Calendar write(String table, String value, int daysAgo) {
        // Minute 0, for tests that write one record per day.
        return write(table, value, daysAgo, 0);
    }

    protected static Calendar write(String table, String value, int daysAgo, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        // Today's record goes at midnight so it is never later than now. Past days use noon, which
        // keeps the record on its own date.
        day.set(Calendar.HOUR_OF_DAY, daysAgo == 0 ? 0 : 12);
        // Seconds and milliseconds keep the current time's values. Only the minute orders records
        // of the same day.
        day.set(Calendar.MINUTE, minute);
        DataWriter.writeDataWithExtra(RuntimeEnvironment.getApplication(), table, value, "", day);
        return day;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume. The 60 frames (about 960
        // ms) let posted work and layout finish.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        frames(60);
        return activity;
    }

    /** Runs the main looper frame by frame (a pending layout holds its messages until the next frame). */
    protected static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // 16 ms is one frame at 60 fps, so frames(5) advances 80 ms.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Types the values into the latest dialog's inputs and presses OK. */
    protected static void typeAndOk(String... values) {
        // Acts on the dialog opened by the last click. values[0] fills data_input and values[1]
        // fills data_input2, further values are ignored, and an empty call throws.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.data_input)).setText(values[0]);
        if (values.length > 1) {
            ((EditText) dialog.findViewById(R.id.data_input2)).setText(values[1]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(5);
    }

    /** The first view under root showing exactly this text. */
    protected static View findText(View root, String text) {
        // Searches depth first, checking a view before its children. A leaf that is not a TextView
        // is skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static ChartData data(Chart chart) {
        // The chart's private data field, read by reflection. It is null until the chart has been
        // given data.
        return ReflectionHelpers.getField(chart, "mData");
    }

    /** The values of one data set of the chart, in x order. */
    protected static List<Float> values(Chart chart, int set) {
        List<Float> values = new ArrayList<Float>();
        // Follows the data set's own entry order.
        for (o entry : data(chart).dataSets.get(set).entries) {
            values.add(entry.c());
        }
        return values;
    }

    protected static List<Float> floats(float... values) {
        List<Float> list = new ArrayList<Float>();
        for (float v : values) {
            list.add(v);
        }
        return list;
    }
}
