/*
 * Exercises the heart-rate screens with camera frames fed through CameraTestBase. open builds the
 * measure activity and idles it, start taps the two views that begin a camera reading, and shown
 * reads the live rate text. A reading ends in one of two pages. With a pulse it reaches the result
 * page, whose rate must match the saved one and whose coin button records heartRateCoin on the
 * server. Without a pulse it reaches the failed page. The hand tab and direct calls to
 * HeartRateFragment.callbackUpdateHeartrate check a typed value and how a high rate that follows
 * low ones is halved.
 */
package comm.cchong.Measure.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.fennonex.cardioface.CameraTestBase;
import com.fennonex.cardioface.HeartRateFragment;

import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HeartRateMeasureTest extends CameraTestBase {

    private HeartRateMeasureActivity open() {
        HeartRateMeasureActivity a = Robolectric.buildActivity(HeartRateMeasureActivity.class).setup().get();
        idle(100);
        return a;
    }

    private static void start(HeartRateMeasureActivity a) {
        a.findViewById(R.id.cc_time_dao).performClick();
        a.findViewById(R.id.phoneMeasureMask).performClick();
    }

    private static String shown(HeartRateMeasureActivity a) {
        return ((TextView) a.findViewById(R.id.bmp_info)).getText().toString();
    }

    @Test
    public void cameraRateIsShownSavedAndEarnsCoins() throws Exception {
        login("ann");
        HeartRateMeasureActivity a = open();
        start(a);
        feed(a.getWindow().getDecorView(), 20, 72, 6, 0, true);
        idle(3000);
        // started returns the intent the measure activity launched; its action names the result
        // activity and its rate extra carries the value.
        Intent result = started(a);
        assertEquals("comm.cchong.measure.heartrate.HeartrateResultActivity", result.getAction());
        assertEquals(75, result.getIntExtra("rate", 0)); // 72/min, shown 3 higher as the fragment does
        assertEquals("[75]", saved("heartRate").toString());

        // The result page is built from that same intent, so the text it shows comes from the rate
        // extra.
        HeartrateResultActivity r = Robolectric.buildActivity(HeartrateResultActivity.class, result).setup().get();
        assertEquals("75", ((TextView) r.findViewById(R.id.bmp_info)).getText().toString());
        r.findViewById(R.id.coin_gain).performClick();
        waitFor(() -> r.findViewById(R.id.coin_gain).getVisibility() == android.view.View.GONE); // taken today
        assertEquals("heartRateCoin", server.store().table("coins").get(0).getString("coin_tag"));
    }

    @Test
    public void rateTypedByHandIsSavedAndShown() {
        HeartRateMeasureActivity a = open();
        ((ViewGroup) a.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(2).performClick();
        idle(100);
        ((Gallery) a.findViewById(R.id.gallary_heartrate)).setSelection(80 - HeartRateMeasureHandFragment.MIN_HEIGHT);
        a.findViewById(R.id.buttonEnter).performClick();
        assertEquals("[80]", saved("heartRate").toString());
        Intent result = started(a);
        HeartrateResultActivity r = Robolectric.buildActivity(HeartrateResultActivity.class, result).setup().get();
        assertEquals("80", ((TextView) r.findViewById(R.id.bmp_info)).getText().toString());
    }

    @Test
    public void framesWithoutPulseOpenTheFailedPage() {
        HeartRateMeasureActivity a = open();
        start(a);
        feed(a.getWindow().getDecorView(), 5, 0, 0, 0, true);
        // Frames without a pulse leave the placeholder 000 on screen.
        assertEquals("000", shown(a));
        idle(60000); // the measurement's 60 s end without a rate
        Intent failed = started(a);
        assertEquals("comm.cchong.measure.heartrate.HeartRateFailedActivity", failed.getAction());
        HeartRateFailedActivity f = Robolectric.buildActivity(HeartRateFailedActivity.class, failed).setup().get();
        f.findViewById(R.id.btn_remeasure).performClick();
        // Re-measure closes the failed page.
        assertTrue(f.isFinishing());
    }

    @Test
    public void highRateAfterLowOnesIsHalved() {
        HeartRateMeasureActivity a = open();
        start(a);
        feed(a.getWindow().getDecorView(), 0.5, 0, 0, 0, true); // finger on, curve running
        HeartRateFragment hr = (HeartRateFragment) a.mViewPager.getAdapter().instantiateItem(a.mViewPager, 0);
        // As the expected texts show, the callback takes ten times the rate: 1300 is 130/min,
        // shown as 130 + 3 = 133.
        hr.callbackUpdateHeartrate(1300);
        assertEquals("133", shown(a)); // fewer than 4 rates: kept (plus the fragment's 3)
        for (int i = 0; i < 4; i++) {
            // Four values of 600 mean 60/min each, shown as 63, and bring the count of rates to
            // five.
            hr.callbackUpdateHeartrate(600);
        }
        assertEquals("63", shown(a));
        hr.callbackUpdateHeartrate(1300);
        // 1300 comes after a rate of 60, which is under 65, so 130 is halved to 65 and shown as
        // 68.
        assertEquals("68", shown(a)); // after a rate under 65: halved
        hr.callbackUpdateHeartrate(1300);
        // The previous rate, 65, is not under 65, so this 1300 is kept as 130 and shown as 133.
        assertEquals("133", shown(a));
    }
}
