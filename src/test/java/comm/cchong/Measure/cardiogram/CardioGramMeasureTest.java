/*
 * For both cardiogram screens, starting with a finger on the camera shows the live wave and sets
 * up the camera picture again after a round. Stopping then removes the picture without saving
 * anything.
 */
package comm.cchong.Measure.cardiogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.CameraTestBase;
import com.fennonex.cardioface.camera.views.CardioGramView;
import com.fennonex.cardioface.camera.views.PreviewView;

import comm.cchong.BreathRatePro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CardioGramMeasureTest extends CameraTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fingerOnTheCameraDrawsTheHeartbeatUntilStopped() {
        // Both activities are built before the loop, and each goes through the same start, feed
        // and stop steps.
        for (Activity a : new Activity[] {
                Robolectric.buildActivity(CardioGramMeasureActivity.class).setup().get(),
                Robolectric.buildActivity(CardioGramDirectMeasureActivity.class).setup().get()}) {
            idle(100);
            View screen = a.getWindow().getDecorView();
            a.findViewById(R.id.btn_start).performClick();
            // The start button's label changes to the stop label once clicked, and changes back
            // after the second click.
            assertEquals("停止", text(a, R.id.btn_start));
            PreviewView first = preview(screen);
            feed(screen, 12, 72, 6, 0, true);
            assertEquals("正在采集数据...", text(a, R.id.guide_info));
            assertTrue(((CardioGramView) a.findViewById(R.id.cardio_wave2)).bPressed);
            // a steady pulse ended the first round after 10 s; the picture started again
            assertNotNull(preview(screen));
            // A new preview object shows the camera picture was set up again rather than kept.
            assertTrue(preview(screen) != first);
            a.findViewById(R.id.btn_start).performClick();
            assertEquals("开始", text(a, R.id.btn_start));
            // Stopping removes the preview from the view tree, so the lookup finds none.
            assertNull(preview(screen));
            assertTrue(saved("cardiogram").isEmpty()); // a picture only: nothing is saved
        }
    }
}
