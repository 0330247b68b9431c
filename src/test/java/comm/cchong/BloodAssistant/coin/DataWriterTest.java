/*
 * Checks DataWriter's records database using the base class's write, which places a value a number
 * of days back. Records are read per day, per month and as the whole list of one measure, then
 * removed and restored. The day query returns the later of two records on one day, the list is
 * oldest first, and restoring the same record twice adds it once.
 */
package comm.cchong.BloodAssistant.coin;

import comm.cchong.DataRecorder.RecordsTestBase;
import comm.cchong.DataRecorder.item.RecordData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The records database: by day (the day's last), by month, all of a measure in time order, delete, restore. */
public class DataWriterTest extends RecordsTestBase {

    /**
     * yyyy-MM-dd is the day key getTijianItemByDay takes.
     */
    private static String day(Calendar c) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void queriesByDayMonthAndType() {
        Calendar early = write("weight", "70.5", 3, 0);
        write("weight", "70.1", 3, 45);
        write("weight", "69.8", 1);
        write("stature", "175.0", 3);

        // Both records are 3 days back; 70.1 was written with the later offset 45, so the day
        // query returns it rather than 70.5.
        assertEquals("70.1", db.getTijianItemByDay(day(early), "weight").getValue());
        // With no weight today, the day query gives an item whose value is the empty string rather
        // than null.
        assertEquals("", db.getTijianItemByDay(DataWriter.getCurrentDate(), "weight").getValue());
        ArrayList<RecordData> all = db.getTijianItemAll("weight");
        assertEquals(3, all.size());
        // Oldest first: 70.5 from 3 days back at index 0, 69.8 from 1 day back at index 2.
        assertEquals("70.5", all.get(0).getValue());
        assertEquals("69.8", all.get(2).getValue());
        assertEquals(1, db.getTijianItemAll("stature").size());
        String month = all.get(2).getMonth();
        // A record's month is the first seven characters of its day, yyyy-MM.
        assertEquals(all.get(2).getDay().substring(0, 7), month);
        assertEquals("69.8", db.getTijianItemByMonth(month, "weight").getValue());
    }

    @Test
    public void deleteAndRestoreGoByTick() {
        write("oxygen", "96", 2);
        write("oxygen", "93", 1);
        RecordData first = db.getTijianItemAll("oxygen").get(0);
        db.removeTijianItem(first, "oxygen");
        assertEquals(1, db.getTijianItemAll("oxygen").size());
        assertEquals("93", db.getTijianItemAll("oxygen").get(0).getValue());

        // Restoring the same record twice leaves two oxygen rows, not three, and the restored 96
        // sorts back before 93.
        DataWriter.restoreData2Local(RuntimeEnvironment.getApplication(), "oxygen", first);
        DataWriter.restoreData2Local(RuntimeEnvironment.getApplication(), "oxygen", first);
        assertEquals(2, db.getTijianItemAll("oxygen").size());
        assertEquals("96", db.getTijianItemAll("oxygen").get(0).getValue());
    }
}
