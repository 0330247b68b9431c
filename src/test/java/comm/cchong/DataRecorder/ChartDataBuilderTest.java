/*
 * Checks that ChartDataBuilder turns a measure's records into LineData with one x value per day
 * from the first record's day through today. A day with several records keeps the last, a day with
 * none repeats the previous value, two-part values split into two sets and yes/no values plot as 1
 * or 0. line() builds with fixed labels and values() collects c() of each entry in order.
 */
package comm.cchong.DataRecorder;

import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.DataSet;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The trend lines: one point a day from the first record to today, a day without records keeps the last value. */
public class ChartDataBuilderTest extends RecordsTestBase {

    private static LineData line(String table) {
        return ChartDataBuilder.getInstance().generateDataLine(RuntimeEnvironment.getApplication(), table, "t", "l", "r");
    }

    private static List<Float> values(DataSet set) {
        List<Float> values = new ArrayList<Float>();
        for (o entry : set.entries) {
            values.add(entry.c());
        }
        return values;
    }

    @Test
    public void onePointADayCarryingTheLastValueForward() {
        Calendar first = write("heartRate", "70", 4, 0);
        write("heartRate", "72", 4, 30);
        write("heartRate", "80", 2);
        LineData data = line("heartRate");
        // Trace: 70 then 72 four days back, 80 two days back; days -4 to 0 give 72, 72 carried,
        // 80, 80 carried, 80 carried.
        assertEquals(floats(72, 72, 80, 80, 80), values(data.dataSets.get(0)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(first.getTime()), data.xVals.get(0));
        // The fifth x value is today, so the line runs to today even without a record on it.
        assertEquals(DataWriter.getCurrentDate(), data.xVals.get(4));
        assertEquals(1, data.dataSets.size());
    }

    @Test
    public void twoValueAndYesNoMeasures() {
        // "120/80" splits at the slash: the first number goes to set 0, the second to set 1.
        write("bloodPressure", "120/80", 1);
        write("bloodPressure", "135/90", 0);
        LineData pressure = line("bloodPressure");
        assertEquals(floats(120, 135), values(pressure.dataSets.get(0)));
        assertEquals(floats(80, 90), values(pressure.dataSets.get(1)));

        write("visionSemang", "true", 1);
        write("visionSemang", RuntimeEnvironment.getApplication().getString(R.string.cc_data_disnormal), 0);
        // "true" plots as 1 and the abnormal string as 0.
        assertEquals(floats(1, 0), values(line("visionSemang").dataSets.get(0)));

        // With no weight records the x axis is empty rather than a single day.
        assertEquals(0, line("weight").xVals.size());
    }
}
