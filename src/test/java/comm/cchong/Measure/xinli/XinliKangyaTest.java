/*
 * Drives the direct stress-index screen under Robolectric. A test opens it with a finishFlg extra,
 * picks an answer from the key list and starts the measurement. It then either feeds camera frames
 * or calls the heart-rate fragment's final callback directly. The score is the answer's base value
 * adjusted by the pulse. With finishFlg false the score goes to the result screen in an intent;
 * with true it is saved under xinliKangya and the screen closes.
 */
package comm.cchong.Measure.xinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonex.cardioface.CameraTestBase;
import com.fennonex.cardioface.WidgetHeartrateFaceFragment;

import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

public class XinliKangyaTest extends CameraTestBase {

    /**
     * Building through setup creates, starts and resumes the activity. idle(100) then lets layout
     * finish, so the key list's children exist before answer clicks one.
     */
    private static XinliKangyaDirectMeasureActivity open(boolean finishFlg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinliKangyaDirectMeasureActivity.class)
                .putExtra("finishFlg", finishFlg);
        XinliKangyaDirectMeasureActivity a = Robolectric.buildActivity(XinliKangyaDirectMeasureActivity.class, intent).setup().get();
        idle(100); // laid out
        return a;
    }

    /**
     * The index is the child position in the key list. Going by the scoring comments below,
     * answers 0 to 3 carry base values 90, 80, 70 and 60.
     */
    private static void answer(XinliKangyaDirectMeasureActivity a, int index) {
        ((ViewGroup) a.findViewById(R.id.yalizhishu_keylist)).getChildAt(index).performClick();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void faceAndAnswerGiveTheStressIndex() {
        XinliKangyaDirectMeasureActivity a = open(false); // as the mood list opens it
        answer(a, 1);
        a.findViewById(R.id.yalizhishu_show_result).performClick();
        feed(a.getWindow().getDecorView(), 15, 72, 6, 0, false); // the face's green level, front camera
        assertEquals("72", text(a, R.id.bmp_info));
        // Advances the clock past the measurement so the screen launches the result activity;
        // started(a) then returns that intent.
        idle(16000); // the 30 s measurement ends
        Intent intent = started(a);
        assertEquals("comm.cchong.measure.xinli.XinliKangyaResultActivity", intent.getAction());
        // 80 + 18 = 98. Past 90 only a quarter of the excess counts: 90 + 8 / 4 = 92.
        assertEquals(92, intent.getIntExtra("value", 0)); // 80 for the answer, + 18 for a calm pulse, above 90 a quarter
        XinliKangyaResultActivity r = Robolectric.buildActivity(XinliKangyaResultActivity.class, intent).setup().get();
        assertEquals("92", text(r, R.id.bmp_info));
        // A score of 92 falls in the high result text.
        assertEquals(r.getString(R.string.cc_measure_xinli_kangya_result_high), text(r, R.id.result_txt));
    }

    @Test
    public void aPhoneWhoseOnlyCameraFacesTheUserOpensIt() {
        // Leaves one front-facing camera at id 0, so id 0 is the only camera the screen can open.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        XinliKangyaDirectMeasureActivity a = open(false);
        answer(a, 1);
        a.findViewById(R.id.yalizhishu_show_result).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void scoreFollowsAnswerAndPulse() {
        XinliKangyaDirectMeasureActivity a = open(true); // from the records: the score is saved
        a.findViewById(R.id.yalizhishu_show_result).performClick();
        // Submitting before any answer is chosen only shows a toast and starts nothing.
        assertEquals(a.getString(R.string.kanya_select_option), ShadowToast.getTextOfLatestToast());
        WidgetHeartrateFaceFragment f = (WidgetHeartrateFaceFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment);
        int[][] cases = {{0, 1000}, {3, 600}, {1, 720}, {2, 450}};
        for (int[] c : cases) {
            answer(a, c[0]);
            // Each call scores the answer clicked just before it, with no camera involved.
            f.callbackUpdateFinalHeartrate222(c[1]);
        }
        // 90 - 10 over 90/min; 60 + 30; 80 + 18 = 98, above 90 a quarter: 92; at 45/min the answer alone
        assertEquals("[80, 90, 92, 70]", saved("xinliKangya").toString());
        assertTrue(a.isFinishing());
        // With finishFlg true, the scores go to storage and no result activity is started.
        assertNull(started(a));
    }
}
