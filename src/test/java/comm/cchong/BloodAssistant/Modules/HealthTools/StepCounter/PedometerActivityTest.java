/*
 * Checks the pedometer screen's day pages and its personal-settings dialog. One test saves a day
 * file for yesterday with counts at half-hour slots 16 and 36 and records 150 steps today. It then
 * reads today's page, steps back a day and reads that page and its chart data. The other test
 * picks female and 165 cm in the dialog and checks the calories and distance it produces. page()
 * asks the adapter for the fragment at the pager's current item, so every read follows the pager's
 * position after frames() has let layout and posted work run.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.DailySteps;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.ChartPoint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class PedometerActivityTest extends StepsTestBase {

    private PedometerActivity open() throws Exception {
        PedometerActivity activity = Robolectric.buildActivity(PedometerActivity.class).setup().get();
        frames();
        return activity;
    }

    /** A second of frames (layout, the pager's pages) and what they post. */
    private static void frames() throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
    }

    private static Fragment page(PedometerActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.step_counter_viewpager);
        // instantiateItem returns the fragment already made for that position, so the text comes
        // from the page on screen.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void dayPagesShowStepsCaloriesDistanceAndTheChart() throws Exception {
        // yesterday: 1000 steps by 08:00, 3000 by 18:00, in its day file
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        DailySteps day = new DailySteps();
        day.date = DateUtils.getServerStrYMD(yesterday);
        // Slots are half hours: 16 × 30 min = 08:00 and 36 × 30 min = 18:00, and the counts are
        // running totals for the day.
        day.setStep(16, 1000);
        day.setStep(36, 3000);
        PedometerFileManager.getPedometerFileManager().saveData2File(day);
        // Called after the save and before the activity opens, so the new day file is already in
        // the manager's list when the pages are built.
        PedometerFileManager.getPedometerFileManager().resortFileNames();
        for (int i = 0; i < 150; i++) {
            pedometer.addRecordStep(app);
        }
        PedometerActivity activity = open();

        Fragment today = page(activity);
        assertEquals("Today", text(today, R.id.pedometer_textview_date));
        assertEquals("150", text(today, R.id.pedometer_textview_step));
        // 150 × 170 × 0.4 = 10200 cm, shown as 102 m.
        assertEquals("102", text(today, R.id.cpe_distance));   // 150 steps x 170 cm x 0.4
        // 150 × 65 × 170 × 3.33e-6 ≈ 5.52, shown as 5, so the value is cut off rather than
        // rounded.
        assertEquals("5", text(today, R.id.cpe_calories));     // 150 x 65 kg x 170 cm x 3.33e-6

        activity.findViewById(R.id.step_counter_image_view_previous_date).performClick();
        frames();
        Fragment before = page(activity);
        assertEquals(DateUtils.convertCalendarYMD2MD(day.date), text(before, R.id.pedometer_textview_date));
        assertEquals("3000", text(before, R.id.pedometer_textview_step));
        // 3000 × 170 × 0.4 = 204000 cm, shown as 2040 m.
        assertEquals("2040", text(before, R.id.cpe_distance));
        // 3000 × 65 × 170 × 3.33e-6 ≈ 110.4, shown as 110.
        assertEquals("110", text(before, R.id.cpe_calories));
        // Yesterday is the oldest day on file, and the previous-day button is hidden there.
        assertEquals(View.GONE, activity.findViewById(R.id.step_counter_image_view_previous_date).getVisibility());
        // the chart: the steps of each hour against the busiest hour (8-9 h: 1000, 18-19 h: 2000)
        ArrayList<ChartPoint> chart = ReflectionHelpers.getField(
                before.getView().findViewById(R.id.pedometer_linegraphcontentview_chart), "mDataList");
        // One point for each hour mark from 0 to 24.
        assertEquals(25, chart.size());
        // Hour 8 holds 1000 steps against the busiest hour's 2000: 1000 / 2000 = 0.5.
        assertEquals(0.5f, chart.get(8).y, 0.001f);
        assertEquals(1f, chart.get(18).y, 0.001f);
        // Between the 08:00 and 18:00 totals nothing was added, so hour 12 is 0.
        assertEquals(0f, chart.get(12).y, 0.001f);
    }

    @Test
    public void genderHeightAndWeightSetTheCaloriesAndDistance() throws Exception {
        for (int i = 0; i < 1000; i++) {
            pedometer.addRecordStep(app);
        }
        PedometerActivity activity = open();
        activity.findViewById(R.id.stepcounter_btn_setting).performClick();
        frames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_stepcounter_userinfo_radio_button_female).performClick();
        ((Gallery) dialog.findViewById(R.id.dialog_stepcounter_userinfo_gallary_height)).setSelection(165 - 100);
        dialog.findViewById(R.id.dialog_stepcounter_userinfo_button_ok).performClick();
        frames();

        // Once the dialog is confirmed, the settings button is no longer shown.
        assertEquals(View.GONE, activity.findViewById(R.id.stepcounter_btn_setting).getVisibility());
        assertEquals("消耗23大卡", ((TextView) activity.findViewById(R.id.stepcounter_textview_calories)).getText());
        Fragment today = page(activity);
        // 1000 × 165 × 0.4 = 66000 cm, shown as 660 m.
        assertEquals("660", text(today, R.id.cpe_distance));  // 1000 steps x 165 cm x 0.4
        // 1000 × 50 × 165 × 3.33e-6 ≈ 27.5, × 0.85 ≈ 23.4, shown as 23.
        assertEquals("23", text(today, R.id.cpe_calories));   // 1000 x 50 kg x 165 cm x 3.33e-6 x 0.85 (women)
    }
}
