/*
 * Exercises the oxygen screens, which use the same camera flow as the heart-rate test but turn the
 * pulse into a saturation. A camera reading saves the value under oxygen and starts
 * OxygenResultActivity with it in the rate extra. The hand tab saves the gallery's value. Direct
 * callbacks on OxygenFragment show the value falling as the pulse rises. The result page picks its
 * text by value: 97 is normal, 92 is low and 98 is good.
 */
package comm.cchong.Measure.oxygen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.fennonex.cardioface.CameraTestBase;
import com.fennonex.cardioface.OxygenFragment;

import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OxygenMeasureTest extends CameraTestBase {

    private OxygenMeasureActivity open() {
        OxygenMeasureActivity a = Robolectric.buildActivity(OxygenMeasureActivity.class).setup().get();
        idle(100);
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the result page from whichever intent it is given, one the measure screen started or
     * one made by hand.
     */
    private static OxygenResultActivity result(Intent intent) {
        return Robolectric.buildActivity(OxygenResultActivity.class, intent).setup().get();
    }

    @Test
    public void cameraGivesOxygenFromThePulse() {
        OxygenMeasureActivity a = open();
        a.findViewById(R.id.cc_time_dao).performClick();
        a.findViewById(R.id.phoneMeasureMask).performClick();
        feed(a.getWindow().getDecorView(), 20, 72, 6, 0, true);
        idle(3000);
        Intent intent = started(a);
        assertEquals("comm.cchong.measure.oxygen.OxygenResultActivity", intent.getAction());
        assertEquals(97, intent.getIntExtra("rate", 0)); // 72/min: 98 - (72 - 60) / 12
        assertEquals("[97]", saved("oxygen").toString());
        OxygenResultActivity r = result(intent);
        assertEquals("97", text(r, R.id.bmp_info));
        assertEquals(r.getString(R.string.cc_measure_oxygen_result_nomal), text(r, R.id.result_txt));
    }

    @Test
    public void oxygenTypedByHandIsSavedAndShown() {
        OxygenMeasureActivity a = open();
        ((ViewGroup) a.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(2).performClick();
        idle(100);
        ((Gallery) a.findViewById(R.id.gallary_heartrate)).setSelection(92 - OxygenMeasureHandFragment.MIN_HEIGHT);
        a.findViewById(R.id.buttonEnter).performClick();
        assertEquals("[92]", saved("oxygen").toString());
        OxygenResultActivity r = result(started(a));
        assertEquals("92", text(r, R.id.bmp_info));
        assertEquals(r.getString(R.string.cc_measure_oxygen_result_low), text(r, R.id.result_txt));
    }

    @Test
    public void oxygenFallsWithThePulseAndItsLevelWithIt() {
        OxygenMeasureActivity a = open();
        a.findViewById(R.id.cc_time_dao).performClick();
        a.findViewById(R.id.phoneMeasureMask).performClick();
        // A short feed puts a finger on the camera so that the fragment takes the callbacks below.
        feed(a.getWindow().getDecorView(), 0.5, 0, 0, 0, true);
        OxygenFragment f = (OxygenFragment) a.mViewPager.getAdapter().instantiateItem(a.mViewPager, 0);
        // Each pair is a callback value and the oxygen shown. Larger values, meaning a faster
        // pulse, give lower oxygen, from 99 down to 92.
        int[][] cases = {{350, 99}, {500, 98}, {1080, 94}, {1380, 92}};
        for (int[] c : cases) {
            f.callbackUpdateHeartrate(c[0]);
            assertEquals(String.valueOf(c[1]), text(a, R.id.bmp_info));
        }
        // 98 is put straight into the rate extra to reach the good text without a camera reading.
        OxygenResultActivity good = result(new Intent(RuntimeEnvironment.getApplication(), OxygenResultActivity.class).putExtra("rate", 98));
        assertEquals(good.getString(R.string.cc_measure_oxygen_result_good), text(good, R.id.result_txt));
    }
}
