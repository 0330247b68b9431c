/*
 * Checks the help pages reached from the measuring screens. The page explaining the optical method
 * must open from both the heart-rate and body-wave screens. The three-page calibration guide must
 * open from the blood-pressure screen, and its pager, its row of dots and its buy button must work
 * together.
 */
package comm.cchong.Measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.fennonex.cardioface.CameraTestBase;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Measure.bloodpressure.BloodPressureMeasureActivity;
import comm.cchong.Measure.heartrate.HeartRateMeasureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeasureGuidesTest extends CameraTestBase {

    @Test
    public void howItWorksOpensFromTheMeasuringScreens() {
        // Both screens are built before the loop, and each must start the explanation page by
        // class name from its navigation button.
        for (Activity a : new Activity[] {Robolectric.buildActivity(HeartRateMeasureActivity.class).setup().get(),
                Robolectric.buildActivity(BodyWaveActivity.class).setup().get()}) {
            a.findViewById(R.id.action_bar_button_navi).performClick();
            Intent intent = started(a);
            assertEquals(HeartRateBasedActivity.class.getName(), intent.getComponent().getClassName());
            HeartRateBasedActivity page = Robolectric.buildActivity(HeartRateBasedActivity.class, intent).setup().get();
            assertEquals(page.getString(R.string.cc_cardio_base_yuanli_guangdian), page.getTitle().toString());
        }
    }

    @Test
    public void calibrationGuidePagesThroughItsThreeSteps() {
        BloodPressureMeasureActivity bp = Robolectric.buildActivity(BloodPressureMeasureActivity.class).setup().get();
        idle(100);
        bp.findViewById(R.id.cc_time_dao).performClick();
        bp.findViewById(R.id.cc_fix_p).performClick();
        Intent intent = started(bp);
        // The intent carries no class, so it is resolved through the package manager to find the
        // screen it reaches.
        assertEquals(MeasureFixGuideActivity.class.getName(),
                bp.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        MeasureFixGuideActivity g = Robolectric.buildActivity(MeasureFixGuideActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) g.findViewById(R.id.viewpager);
        ViewGroup dots = (ViewGroup) g.findViewById(R.id.ll);
        g.findViewById(R.id.measure_fix_text2).performClick();
        idle(100);
        assertEquals(1, pager.getCurrentItem());
        // The dot of the page on show is disabled, so the dots' state tracks the pager's current
        // item.
        assertFalse(dots.getChildAt(1).isEnabled());
        g.findViewById(R.id.btn_buy_device).performClick();
        Intent shop = started(g);
        assertEquals(CommonWebViewActivity40.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://www.shop.example/store/bp_en.php", shop.getStringExtra("z5"));
        // Clicking a dot turns the pager back to that page and disables that dot instead.
        dots.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(dots.getChildAt(0).isEnabled());
    }
}
