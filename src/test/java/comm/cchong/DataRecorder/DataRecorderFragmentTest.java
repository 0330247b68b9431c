/*
 * Drives the Data tab of MainActivity, opened with the extra "f0" set to 1, against the records
 * database. Values written before opening show as the latest per measure with units; values typed
 * through the input dialogs by typeAndOk update both the views and today's rows, while empty or
 * out-of-range input only toasts. The calendar test flips months with the arrows, running frames
 * so each slide ends, and taps a day cell at a point computed from the month's first weekday.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.MainPage.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Data tab: the latest value of each measure, adding by hand through the input dialogs, the calendar. */
public class DataRecorderFragmentTest extends RecordsTestBase {
    private MainActivity activity;

    private void openDataTab() {
        activity = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("f0", 1));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view, types the values into the dialog it opens and presses OK. */
    private void enter(int button, String... values) {
        activity.findViewById(button).performClick();
        typeAndOk(values);
    }

    @Test
    public void showsTheLatestValuesAndAddsEachMeasureByHand() {
        DataWriter.writeData(RuntimeEnvironment.getApplication(), "heartRate", "66");
        DataWriter.writeData(RuntimeEnvironment.getApplication(), "heartRate", "72");
        DataWriter.writeData(RuntimeEnvironment.getApplication(), "bloodPressure", "120/80");
        openDataTab();
        // Two heart rates today: the later, 72, is shown with the unit bpm.
        assertEquals("72bpm", text(R.id.icon_heart_rate_value_txt_2));
        assertEquals("120/80mmHg", text(R.id.icon_blood_measure_value_txt_2));
        assertTrue(((CheckBox) activity.findViewById(R.id.cc_head_6)).isChecked());

        enter(R.id.add_heart_rate, "81");
        enter(R.id.edit_blood_pressure, "130", "85");
        enter(R.id.edit_weight, "65.25");
        assertEquals("81bpm", text(R.id.icon_heart_rate_value_txt_2));
        assertEquals("130/85mmHg", text(R.id.icon_blood_measure_value_txt_2));
        // 65.25 is shown rounded to one decimal, 65.3kg.
        assertEquals("65.3kg", text(R.id.weight_value_txt));

        // every other measure entered by hand: button, typed values, table, value stored (decimals as the dialog's range)
        Object[][] cases = {
                {R.id.edit_stature, new String[] {"180"}, "stature", "180.0"},
                {R.id.edit_temperature, new String[] {"36.8"}, "temperature", "36.8"},
                {R.id.edit_vision_value, new String[] {"1.2"}, "visionValue", "1.20"},
                {R.id.edit_listen_value, new String[] {"20", "16000"}, "listen", "20~16000"},
                {R.id.add_lungs_breath, new String[] {"3200"}, "lungsBreath", "3200"},
                {R.id.add_oxygen, new String[] {"97"}, "oxygen", "97"},
                {R.id.edit_kangya, new String[] {"80"}, "xinliKangya", "80"},
                {R.id.add_breath_rate, new String[] {"16"}, "breathRate", "16"}};
        // Every hand entry below is stored under today's date.
        String today = DataWriter.getCurrentDate();
        for (Object[] c : cases) {
            enter((Integer) c[0], (String[]) c[1]);
            // The table name is the failure message, so a failing case names its measure; stored
            // text follows the dialog, e.g. 180 becomes "180.0", 1.2 becomes "1.20", and the two
            // listen fields join with "~".
            assertEquals((String) c[2], c[3], db.getTijianItemByDay(today, (String) c[2]).getValue());
        }
        assertEquals("81", db.getTijianItemByDay(today, "heartRate").getValue());
        assertEquals("130/85", db.getTijianItemByDay(today, "bloodPressure").getValue());
        // The listen range is shown with Hz added.
        assertEquals("20~16000Hz", text(R.id.listen_value_txt_2));

        // yes/no measures: tapping "abnormal" records it and marks the choice
        activity.findViewById(R.id.eyes_semang_txt_2).performClick();
        // The tap stores the abnormal string and disables the view, so it cannot be tapped again.
        assertEquals(activity.getString(R.string.cc_data_disnormal), db.getTijianItemByDay(today, "visionSemang").getValue());
        assertFalse(activity.findViewById(R.id.eyes_semang_txt_2).isEnabled());
    }

    @Test
    public void inputDialogsRefuseEmptyAndOutOfRangeValues() {
        openDataTab();
        enter(R.id.add_heart_rate, "");
        // An empty field is refused with the heart-rate range 0 to 299; 300 is then outside it,
        // and pressure 20 is below 30.
        assertEquals("Enter a value from 0 to 299", ShadowToast.getTextOfLatestToast());
        enter(R.id.add_heart_rate, "300");
        enter(R.id.edit_blood_pressure, "20", "80");
        assertEquals("Enter a value from 30 to 250", ShadowToast.getTextOfLatestToast());
        // None of the refused entries reaches the table, and the heart-rate view stays empty.
        assertEquals(0, db.getTijianItemAll("heartRate").size());
        assertEquals(0, db.getTijianItemAll("bloodPressure").size());
        assertEquals("", text(R.id.icon_heart_rate_value_txt_2));
    }

    private void tapDay(CalenderViewWithoutLayout calender, Calendar monthShown, int day) {
        Calendar first = (Calendar) monthShown.clone();
        first.set(Calendar.DATE, 1);
        // Cell = weekday offset of day 1 + day, so cell % 7 is the day's column with Sunday as 0;
        // e.g. a month starting Wednesday (DAY_OF_WEEK 4) gives offset 2, day 15 cell 17, column
        // 3, row 2.
        int cell = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 + day - 1;
        // The touch lands in the cell's centre: seven equal columns across the width, six rows
        // over heightHint.
        float x = calender.getWidth() * (cell % 7 + 0.5f) / 7;
        float y = calender.heightHint() * (cell / 7 + 0.5f) / 6;
        long now = SystemClock.uptimeMillis();
        calender.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calender.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances 60 frames after the tap before the values are read.
        frames(60);
    }

    /** Clicks a month arrow and lets the calendar's slide run to its end. */
    private void flip(int arrow) {
        activity.findViewById(arrow).performClick();
        frames(150);
    }

    private static String month(Calendar c) {
        // MONTH is zero-based, hence +1; the format matches the yyyy-MM header text.
        return c.get(Calendar.YEAR) + "-" + String.format("%02d", c.get(Calendar.MONTH) + 1);
    }

    @Test
    public void calendarChangesMonthAndDay() {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DATE, 15);
        // A heart rate on the 15th of last month, stored at that Calendar, and another today.
        DataWriter.writeDataWithExtra(RuntimeEnvironment.getApplication(), "heartRate", "64", "", lastMonth);
        DataWriter.writeData(RuntimeEnvironment.getApplication(), "heartRate", "90");
        openDataTab();
        CalenderViewWithoutLayout calender = (CalenderViewWithoutLayout) activity.findViewById(R.id.calender);
        assertEquals(month(Calendar.getInstance()), text(R.id.day_message));

        flip(R.id.left_img);
        assertEquals(month(lastMonth), text(R.id.day_message));
        tapDay(calender, lastMonth, 15);
        assertEquals("64bpm", text(R.id.icon_heart_rate_value_txt_2));
        // On that past day, with a record, add_heart_rate2 is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.add_heart_rate2).getVisibility());

        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        flip(R.id.right_img);
        // From last month, two flips right land on next month.
        flip(R.id.right_img);
        assertEquals(month(nextMonth), text(R.id.day_message));
        tapDay(calender, nextMonth, 15);
        // A future day hides input_enable and shows input_disable.
        assertEquals(View.GONE, activity.findViewById(R.id.input_enable).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_disable).getVisibility());

        activity.findViewById(R.id.back_to_today).performClick();
        // One frame after back_to_today, input is enabled again and today's 90 is shown.
        frames(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_enable).getVisibility());
        assertEquals("90bpm", text(R.id.icon_heart_rate_value_txt_2));
    }
}
