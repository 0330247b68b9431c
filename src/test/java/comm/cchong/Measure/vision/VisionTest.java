/*
 * Covers the vision screens: acuity, colour-blind plates, colour weakness and the colour game.
 * direction reads the E's direction by reflection, swipe sends a down, move and up touch along one
 * axis, and answer swipes either the right way or the opposite one. tab opens the measure activity
 * on a given tab. Acuity is counted in mCheckImg levels, where level n is row 3.0 + n/10: level 5
 * is row 3.5 and level 4 is row 3.4. Each case checks which row's value is saved. The plate and
 * game cases read the screen's own state to find the right answer, then tap it as a user would.
 */
package comm.cchong.Measure.vision;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Measure.MeasureTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Visual acuity by swiping the way the E points, the colour-blind plates, colour weakness, the colour game. */
public class VisionTest extends MeasureTestBase {

    /** The way the E on screen points: 0 up, 1 left, 2 down, 3 right. */
    private static int direction(VisionValueFragment f) {
        // mDirection is private, so it is read by reflection; the cast expects it to hold an
        // Integer.
        return (Integer) ReflectionHelpers.getField(f.mCheckImg, "mDirection");
    }

    /** A quick swipe of 200 px across the screen in a direction (0 up, 1 left, 2 down, 3 right). */
    private static void swipe(Activity screen, int direction) {
        // Left and up move negative, right and down positive, and the other axis stays still.
        float dx = direction == 1 ? -200 : direction == 3 ? 200 : 0;
        float dy = direction == 0 ? -200 : direction == 2 ? 200 : 0;
        long t = SystemClock.uptimeMillis();
        // From (160, 240), the finger covers half the distance at 20 ms and the full 200 px at 40
        // ms.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 240, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160 + dx / 2, 240 + dy / 2, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 160 + dx, 240 + dy, 0));
        // The short idle lets the screen handle the gesture and show the next E before direction
        // is read again.
        idle(0.1);
    }

    private static void answer(Activity screen, VisionValueFragment f, boolean right, int times) {
        for (int i = 0; i < times; i++) {
            // A wrong answer is the opposite way, (d + 2) % 4; for example, up (0) becomes down
            // (2).
            swipe(screen, right ? direction(f) : (direction(f) + 2) % 4);
        }
    }

    private static VisionMeasureActivity tab(int tab) {
        VisionMeasureActivity screen = Robolectric.buildActivity(VisionMeasureActivity.class).setup().get();
        ((ViewGroup) screen.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(tab).performClick();
        idle(1);
        idle(1); // the acuity row chosen in the gallery is drawn
        return screen;
    }

    @Test
    public void acuityBySwipesIsTheSmallestRowPassed() throws Exception {
        VisionMeasureActivity screen = tab(1);
        VisionValueFragment f = (VisionValueFragment) ((VisionPagerAdapter) screen.mViewPager.getAdapter()).getItem(1);
        assertEquals(5, f.mCheckImg.mCurLevel); // row 3.5
        // Three right answers in a row pass a row and move up one level.
        answer(screen, f, true, 3);
        assertEquals(6, f.mCheckImg.mCurLevel);
        answer(screen, f, true, 3);
        assertEquals(7, f.mCheckImg.mCurLevel);
        answer(screen, f, false, 4); // row 3.7 failed: the result is row 3.6, 0.04
        assertEquals(Arrays.asList("0.04"), saved("visionValue"));
        Activity result = next(screen);
        assertEquals(VisionValueResultActivity.class, result.getClass());
        assertEquals("0.04", ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
        // An acuity of 0.04 is reported as myopia on the result page.
        assertEquals(result.getString(R.string.cc_measure_vision_value_myopia), ((TextView) result.findViewById(R.id.bmp_info2)).getText().toString());
    }

    @Test
    public void acuityStepsOnTheButtons() throws Exception {
        // This screen hosts the acuity fragment on its own, without tabs.
        VisionValueActivity screen = Robolectric.buildActivity(VisionValueActivity.class).setup().get();
        idle(1);
        VisionValueFragment f = (VisionValueFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The buttons are in the same order as the direction codes, so buttons[d] is the right
        // answer.
        int[] buttons = {R.id.vision_value2_up, R.id.vision_value2_left, R.id.vision_value2_down, R.id.vision_value2_right};
        int[] answers = {1, 1, 0, 1, 1}; // a wrong answer starts the count of three right ones again
        for (int right : answers) {
            // When right is 1, the index is direction(f), the correct button; when it is 0, it is
            // one step on, a wrong one. In 1, 1, 0, 1, 1 only two right answers follow the reset,
            // so the level stays 5.
            screen.findViewById(buttons[(direction(f) + 1 - right) % 4]).performClick();
        }
        assertEquals(5, f.mCheckImg.mCurLevel);
        for (int i = 0; i < 3; i++) { // the fourth wrong answer on a row, with the row below not passed: one row down
            // These three wrong answers plus the one above make four on row 3.5. Row 3.4 has not
            // been passed, so the test drops to level 4.
            screen.findViewById(buttons[(direction(f) + 1) % 4]).performClick();
        }
        assertEquals(4, f.mCheckImg.mCurLevel);
        for (int i = 0; i < 3; i++) {
            // Three right answers pass row 3.4 and return to level 5.
            screen.findViewById(buttons[direction(f)]).performClick();
        }
        assertEquals(5, f.mCheckImg.mCurLevel);
        // Nothing is saved while the test is still moving between rows.
        assertTrue(saved("visionValue").isEmpty());
        for (int i = 0; i < 4; i++) { // failed with the row below passed: that row (3.4) is the acuity
            screen.findViewById(buttons[(direction(f) + 1) % 4]).performClick();
        }
        // 0.025 is row 3.4's value. Unlike the tabbed screen, this screen saves and finishes
        // without opening a result page.
        assertEquals(Arrays.asList("0.025"), saved("visionValue"));
        assertTrue(screen.isFinishing());
        assertNull(next(screen));

        // the last row (5.2) passed gives 1.5; failing the first row (3.0) gives its value, 0.01
        screen = Robolectric.buildActivity(VisionValueActivity.class).setup().get();
        idle(1);
        f = (VisionValueFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The last gallery position, MAX_HEIGHT - MIN_HEIGHT, jumps to the last row.
        f.mGallery.setSelection(VisionValueFragment.MAX_HEIGHT - VisionValueFragment.MIN_HEIGHT);
        idle(0.5);
        assertTrue(f.mCheckImg.isTheBossLevel());
        for (int i = 0; i < 3; i++) {
            screen.findViewById(buttons[direction(f)]).performClick();
        }
        // Passing the last row saves 1.5 after the earlier 0.025.
        assertEquals(Arrays.asList("0.025", "1.5"), saved("visionValue"));
        // gotoLevel(0) moves straight to the first row, so its value is read without answering.
        f.mCheckImg.gotoLevel(0);
        assertEquals("0.01", f.mCheckImg.getResultStrXiaoshu(false));
    }

    @Test
    public void colourBlindPlatesReadRightAreNormalAndColourWeaknessNeedsAnAnswer() throws Exception {
        VisionMeasureActivity screen = tab(2);
        VisionSemangFragment plates = (VisionSemangFragment) ((VisionPagerAdapter) screen.mViewPager.getAdapter()).getItem(2);
        View page = plates.getView();
        for (int i = 0; i < 5; i++) {
            // The drawable's resource id gives its entry name. After the daltonismo prefix, the
            // name starts with the plate's number, followed by an underscore.
            int image = Shadows.shadowOf(((ImageView) page.findViewById(R.id.semang_img)).getDrawable()).getCreatedFromResId();
            String plate = screen.getResources().getResourceEntryName(image).substring("daltonismo".length());
            int number = Integer.parseInt(plate.split("_")[0]);
            ((NumberPicker) page.findViewById(R.id.number_picker_ten)).setValue(number / 10);
            ((NumberPicker) page.findViewById(R.id.number_picker_digit)).setValue(number % 10);
            page.findViewById(R.id.enter_btn).performClick();
        }
        // Five right readings save the normal text, and the result page shows 100.
        assertEquals(Arrays.asList(screen.getString(R.string.cc_data_normal)), saved("visionSemang"));
        Activity result = next(screen);
        assertEquals(VisionSemangResultActivity.class, result.getClass());
        assertEquals("100", ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());

        screen = tab(3);
        View weak = ((VisionPagerAdapter) screen.mViewPager.getAdapter()).getItem(3).getView();
        // Committing without choosing an answer shows a toast and opens no page.
        weak.findViewById(R.id.commit).performClick();
        assertEquals(screen.getString(R.string.cc_measure_check_seruo_select_answer), ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));
        weak.findViewById(R.id.answer_1).performClick();
        weak.findViewById(R.id.commit).performClick();
        // Choosing answer_1 saves the not-normal text, and the result page shows it too.
        assertEquals(Arrays.asList(screen.getString(R.string.cc_data_disnormal)), saved("visonSeruo"));
        result = next(screen);
        assertEquals(screen.getString(R.string.cc_data_disnormal), ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
    }

    @Test
    public void colourGameCountsTheOddTilesTappedInAMinute() throws Exception {
        VisionColorGameActivity screen = Robolectric.buildActivity(VisionColorGameActivity.class).setup().get();
        idle(1);
        screen.findViewById(R.id.startBtn).performClick();
        GameDrawrect game = (GameDrawrect) screen.findViewById(R.id.game_play);
        for (int i = 0; i < 3; i++) {
            // what the player sees: the board drawn, then a tap on the tile of the other colour
            game.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
            // Drawing the board sets the odd tile's bounds; the tap lands at their midpoint.
            int x = ((Integer) ReflectionHelpers.getField(game, "specialx") + (Integer) ReflectionHelpers.getField(game, "specialxto")) / 2;
            int y = ((Integer) ReflectionHelpers.getField(game, "specialy") + (Integer) ReflectionHelpers.getField(game, "specialyto")) / 2;
            long t = SystemClock.uptimeMillis();
            game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            game.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // a tap beside the board scores nothing
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 299, 299, 0));
        // 30 s into the game, the score shows the three hits.
        idle(30);
        assertEquals("3", ((TextView) screen.findViewById(R.id.passtext)).getText().toString());
        // Another 31 s takes the game past a minute. The score is then saved and the pause overlay
        // shows.
        idle(31);
        assertEquals(Arrays.asList("3"), saved("visonColorGame"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cc_pause_state).getVisibility());

        // The result page is built separately from a value extra of 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisionColorGameResultActivity.class).putExtra("value", 3);
        Activity result = Robolectric.buildActivity(VisionColorGameResultActivity.class, intent).setup().get();
        assertEquals("3", ((TextView) result.findViewById(R.id.bmp_info)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.result_txt)).getText().toString().startsWith("You found 3 tiles"));
    }
}
