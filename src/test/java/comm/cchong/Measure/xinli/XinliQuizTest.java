/*
 * Covers the quiz screens reached through XinliMeasureActivity's tabs, along with their
 * direct-entry screens. Answers are clicked on adapter rows and the submit button scores them. A
 * normal or abnormal label is saved under xinliYiyu or xinliZibi, and a result activity shows the
 * score and a level text. The depression quiz needs all 20 questions answered and sums option
 * values, with never counting 0.001. The autism checklist sums the weights of ticked items, and a
 * second tick removes one. The last test pins the score bands of both result screens.
 */
package comm.cchong.Measure.xinli;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Measure.MeasureTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The depression and autism quizzes, their scores and levels. */
public class XinliQuizTest extends MeasureTestBase {

    /**
     * Clicks the tab header and idles once so the pager switches. It then takes the page's view
     * from the adapter's fragment at that position.
     */
    private static View tab(XinliMeasureActivity screen, int tab) {
        ((ViewGroup) screen.findViewById(R.id.msg_tabs_layout_tabs)).getChildAt(tab).performClick();
        idle(1);
        return ((ResultPagerAdapter) screen.mViewPager.getAdapter()).getItem(tab).getView();
    }

    /** Ticks an answer (0 never .. 3 always) of a depression question, on its row as the list makes it. */
    private static void answer(ListView list, int question, int option) {
        // Passing null asks the adapter for a new row. Option n is child 2n+1 of the answers row,
        // so option 0 is child 1 and option 3 is child 7; the even children are never clicked.
        View row = list.getAdapter().getView(question, null, list);
        ((ViewGroup) row.findViewById(R.id.answers_key)).getChildAt(option * 2 + 1).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void depressionQuizIsScoredOnceEveryQuestionIsAnswered() throws Exception {
        XinliMeasureActivity screen = Robolectric.buildActivity(XinliMeasureActivity.class).setup().get();
        View quiz = tab(screen, 1);
        ListView list = (ListView) quiz.findViewById(R.id.listView);
        assertEquals(20, list.getAdapter().getCount());
        for (int i = 0; i < 19; i++) {
            answer(list, i, i < 10 ? 1 : 2);
        }
        // Question 19 is still unanswered, so submit refuses: a toast, nothing saved and no result
        // screen.
        quiz.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(screen.getString(R.string.cc_measure_xinli_yiyu_complete_all_choice), ShadowToast.getTextOfLatestToast());
        assertTrue(saved("xinliYiyu").isEmpty());
        assertNull(next(screen));

        // Worked example: 10 x 1 + 9 x 2 + 0.001 = 28.001. It is shown as 28, falls in the 21 to
        // 30 band (result_20) and is saved as abnormal.
        answer(list, 19, 0); // 10 x sometimes (1) + 9 x often (2) + never (0.001): 28
        quiz.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(Arrays.asList(screen.getString(R.string.cc_data_disnormal)), saved("xinliYiyu"));
        Activity result = next(screen);
        assertEquals("28", text(result, R.id.bmp_info));
        assertEquals(result.getString(R.string.cc_measure_xinli_yiyu_result_20), text(result, R.id.result_txt));
    }

    @Test
    public void autismChecklistAddsTheWeightsOfTheTickedItems() throws Exception {
        XinliMeasureActivity screen = Robolectric.buildActivity(XinliMeasureActivity.class).setup().get();
        View quiz = tab(screen, 2);
        ListView list = (ListView) quiz.findViewById(R.id.listView);
        assertEquals(57, list.getAdapter().getCount());
        for (int i = 0; i < 9; i++) { // weights 4 2 4 1 2 2 2 3 3: 23
            // Ticks items 0 to 8 by clicking their rows; the inline sum of their weights is 23.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        // A null view still toggles item 8 by its position, taking its weight of 3 off. That
        // leaves 20, inside the up-to-30 band, saved as normal.
        list.performItemClick(null, 8, 8); // ticked again: off, 20
        quiz.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(Arrays.asList(screen.getString(R.string.cc_data_normal)), saved("xinliZibi"));
        Activity result = next(screen);
        assertEquals(XinliZibizhengResultActivity.class, result.getClass());
        assertEquals("20", text(result, R.id.bmp_info));
        assertEquals(result.getString(R.string.cc_measure_xinli_zibi_result_0), text(result, R.id.result_txt));
    }

    @Test
    public void directQuizScreensSaveAndClose() throws Exception {
        XinliZibiDirectMeasureActivity autism = Robolectric.buildActivity(XinliZibiDirectMeasureActivity.class).setup().get();
        ListView list = (ListView) autism.findViewById(R.id.listView);
        // Ticking all 57 items lands past the normal band, so abnormal is saved. The direct screen
        // finishes instead of opening a result.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.performItemClick(null, i, i);
        }
        autism.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(Arrays.asList(autism.getString(R.string.cc_data_disnormal)), saved("xinliZibi"));
        assertTrue(autism.isFinishing());
        assertNull(next(autism));

        XinliYiyuDirectMeasureActivity depression = Robolectric.buildActivity(XinliYiyuDirectMeasureActivity.class).setup().get();
        list = (ListView) depression.findViewById(R.id.listView);
        for (int i = 0; i < 20; i++) {
            // Ten answers of 1 and ten of never at 0.001 give 10.01, which is saved as normal,
            // unlike the 28 above.
            answer(list, i, i < 10 ? 1 : 0); // 10.01: normal
        }
        depression.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(Arrays.asList(depression.getString(R.string.cc_data_normal)), saved("xinliYiyu"));
        assertTrue(depression.isFinishing());
    }

    @Test
    public void levelsOfTheScores() {
        // get() without setup only constructs the activity, which is enough for getString and
        // getResultTxt.
        XinliYiyuzhengResultActivity yiyu = Robolectric.buildActivity(XinliYiyuzhengResultActivity.class).get();
        // Each pair sits on a band edge: depression bands are 0 to 7, 8 to 20, 21 to 30, and 31
        // up.
        int[] scores = {7, 8, 20, 21, 30, 31};
        int[] levels = {R.string.cc_measure_xinli_yiyu_result_0, R.string.cc_measure_xinli_yiyu_result_8, R.string.cc_measure_xinli_yiyu_result_8,
                R.string.cc_measure_xinli_yiyu_result_20, R.string.cc_measure_xinli_yiyu_result_20, R.string.cc_measure_xinli_yiyu_result_30};
        for (int i = 0; i < scores.length; i++) {
            assertEquals("depression " + scores[i], yiyu.getString(levels[i]), yiyu.getResultTxt(scores[i]));
        }
        XinliZibizhengResultActivity zibi = Robolectric.buildActivity(XinliZibizhengResultActivity.class).get();
        // Autism bands are up to 30, 31 to 53, and 54 up.
        scores = new int[] {30, 31, 53, 54};
        levels = new int[] {R.string.cc_measure_xinli_zibi_result_0, R.string.cc_measure_xinli_zibi_result_31,
                R.string.cc_measure_xinli_zibi_result_31, R.string.cc_measure_xinli_zibi_result_53};
        for (int i = 0; i < scores.length; i++) {
            assertEquals("autism " + scores[i], zibi.getString(levels[i]), zibi.getResultTxt(scores[i]));
        }
    }
}
