/*
 * Walks the hearing-test fragment through its tones. Each tone is played and marked heard or not,
 * the frequency is stepped down and ears are switched. The commit saves one string of ranges and,
 * on the full screen, opens a result page. play and lower are the two steps every check is built
 * from.
 */
package comm.cchong.Measure.listening;

import android.app.Activity;
import android.media.AudioTrack;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Measure.MeasureTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The hearing test, tone by tone and ear by ear. */
public class ListenMeasureTest extends MeasureTestBase {

    /**
     * One tone: the click starts the AudioTrack and disables Play. Clicking buttonAnswer2 while it
     * sounds marks it heard, and 2.5 seconds of idle time let the tone end and Play come back.
     */
    private static void play(ListenMeasureFragment f, boolean heard) {
        f.buttonPlay.performClick();
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, f.audioTrack.getPlayState());
        assertFalse(f.buttonPlay.isEnabled());
        if (heard) {
            f.buttonAnswer2.performClick();
        }
        idle(2.5);
        assertTrue(f.buttonPlay.isEnabled());
    }

    /**
     * Each buttonBack click lowers the tone by one step. From 18000 Hz, 17 clicks reach 1000 Hz,
     * so a step is 1000 Hz.
     */
    private static void lower(ListenMeasureFragment f, int times) {
        for (int i = 0; i < times; i++) {
            f.buttonBack.performClick();
        }
    }

    @Test
    public void heardTonesGiveTheRangeOfEachEarSavedAndShown() throws Exception {
        Activity screen = Robolectric.buildActivity(ListenMeasureActivity.class).setup().get();
        ListenMeasureFragment f = (ListenMeasureFragment) ((ListenMeasureActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment);
        f.mBtnCommit.performClick();
        // Committing with nothing heard only shows a toast and saves nothing.
        assertEquals(screen.getString(R.string.cc_measure_listen_no_select), ShadowToast.getTextOfLatestToast());
        assertTrue(saved("listen").isEmpty());

        // both ears: 20000 and 19000 Hz (Next) not heard, 18000 and 1000 Hz heard
        assertEquals("20000Hz", f.textFrequency.getText().toString());
        play(f, false);
        f.buttonNext.performClick();
        assertEquals("19000Hz", f.textFrequency.getText().toString());
        play(f, false);
        lower(f, 1);
        play(f, true);
        lower(f, 17);
        assertEquals("1000Hz", f.textFrequency.getText().toString());
        play(f, true);
        // the left ear hears 1000 Hz only; the right ear is not tested
        f.mLeftTxt.performClick();
        play(f, true);
        f.mBothTxt.performClick();
        assertEquals("1000Hz", f.mRstBeginTxt.getText().toString());
        assertEquals("18000Hz", f.mRstEndTxt.getText().toString());
        f.mBtnCommit.performClick();

        // The saved line holds the both-ears range, then the left-ear range, each followed by a
        // space. The untested right ear adds an empty range.
        assertEquals(Arrays.asList("1000~18000 1000~1000 "), saved("listen"));
        Activity result = next(screen);
        assertEquals("1000", ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
        assertEquals("18000", ((TextView) result.findViewById(R.id.bmp_info2)).getText().toString());
        assertEquals(result.getString(R.string.cc_measure_listen_result_17000), ((TextView) result.findViewById(R.id.result_txt)).getText().toString());
    }

    @Test
    public void theDirectScreenSavesAndClosesWithoutAResultPage() throws Exception {
        Activity screen = Robolectric.buildActivity(ListenDirectMeasureActivity.class).setup().get();
        ListenMeasureFragment f = (ListenMeasureFragment) ((ListenDirectMeasureActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment);
        play(f, true);
        f.mBtnCommit.performClick();
        // Only 20000 Hz was heard, with both ears, so the range is 20000~20000. The two empty ear
        // ranges leave two trailing spaces.
        assertEquals(Arrays.asList("20000~20000  "), saved("listen"));
        assertTrue(screen.isFinishing());
        assertNull(next(screen));
    }
}
