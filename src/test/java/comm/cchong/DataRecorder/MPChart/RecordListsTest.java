/*
 * Checks the emotion and pulse-wave lists, which show records newest first, whereas the database
 * returns them oldest first. It also checks that a row's remove and confirm clicks delete just
 * that row's record.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.RecordsTestBase;
import comm.cchong.G7Annotation.Navigator.NV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The emotion and pulse-wave record lists: newest first, a row deletes its record. */
public class RecordListsTest extends RecordsTestBase {

    /**
     * Reads a row's text view by id as a plain string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void emotionListShowsMoodsAndDeletes() {
        // A value holds segments split by ';'. The row shows the first segment with its sign
        // dropped and its first letter capitalised, so "tired-;unsteady-;90" shows "Tired".
        write("emo", "calm+;steady+;72", 2);
        write("emo", "tired-;unsteady-;90", 1);
        EmoListActivity activity = open(EmoListActivity.class, NV.buildIntent(RuntimeEnvironment.getApplication(), EmoListActivity.class));
        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals("Tired", text(list.getChildAt(0), R.id.textview_value));
        assertEquals("Calm", text(list.getChildAt(1), R.id.textview_value));

        // Row 0 is the newest record, the tired one, so the calm record is the one left.
        list.getChildAt(0).findViewById(R.id.remove_data).performClick();
        list.getChildAt(0).findViewById(R.id.confirm_remove).performClick();
        assertEquals(1, db.getTijianItemAll("emo").size());
        assertEquals("calm+;steady+;72", db.getTijianItemAll("emo").get(0).getValue());
    }

    @Test
    public void waveListShowsEachRecordAndDeletes() {
        write("wave", "[512,530,610,580,520]", 3);
        write("wave", "[500,540,620,570,515]", 1);
        WaveListActivity activity = open(WaveListActivity.class, NV.buildIntent(RuntimeEnvironment.getApplication(), WaveListActivity.class));
        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Index 1 of the database list is the newest record, and its row shows the stored day with
        // the first two characters dropped.
        String newest = db.getTijianItemAll("wave").get(1).getDay().substring(2);
        assertEquals(newest, text(list.getChildAt(0), R.id.textview_date));

        // Row 1 is the older record, written 3 days ago, so the other wave is the one that
        // remains.
        list.getChildAt(1).findViewById(R.id.remove_data).performClick();
        list.getChildAt(1).findViewById(R.id.confirm_remove).performClick();
        assertEquals(1, db.getTijianItemAll("wave").size());
        assertEquals("[500,540,620,570,515]", db.getTijianItemAll("wave").get(0).getValue());
    }
}
