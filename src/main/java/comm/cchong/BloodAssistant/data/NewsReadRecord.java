/*
 * Tracks which news items have been read, keyed by a delivery date string, in one process-wide
 * record loaded lazily from a private file with Java serialization. Only the ids for the newest
 * date seen are kept: an older date counts as read, and a newer date replaces the stored date and
 * clears the set. markNewsRead writes the record back whenever it changes it. isNewsRead may move
 * the date forward in memory without saving. Dates are compared as strings, so their lexical order
 * matches date order only if every date uses the same fixed-width format.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import comm.cchong.Common.Utility.DateTimeUtils;

public final class NewsReadRecord {
    public String mDate;                    // Date of news status record
    public HashSet<Integer> mReadNewsIds;   // Ids of news that had been read last time.
    
    private static final String FILE_NAME = "NewsStatusRecord";
    private static NewsReadRecord sNewsStatusRecord = null;
    
    /*
     * Check if the given news is marked read before.
     */
    public static boolean isNewsRead(Context context, int newsId, String date) {
        loadStatusRecord(context);
        int compareResult = date.compareTo(sNewsStatusRecord.mDate);
        // Any date before the stored one is reported as read, because ids for older dates are no
        // longer kept.
        if (compareResult < 0) {
            return true;
        } else if (compareResult > 0) {
            // The newer date resets the in-memory record here but is not saved; only markNewsRead
            // writes the file.
            sNewsStatusRecord.mDate = date;
            sNewsStatusRecord.mReadNewsIds.clear();
            return false;
        } else {
            return sNewsStatusRecord.mReadNewsIds.contains(newsId);
        }
    }
    
    /*
     * Load news status record from file.
     */
    private static void loadStatusRecord(Context context) {
        // Loading happens once per process; later calls reuse the static record.
        if (sNewsStatusRecord != null) {
            return;
        }
        
        boolean needNewRecord = true;
        NewsReadRecord record = new NewsReadRecord();
        
        try {
            FileInputStream fin = context.openFileInput(FILE_NAME);
            ObjectInputStream ois = new ObjectInputStream(fin);
            record.mDate = (String) ois.readObject();
            // If the file holds data of other types, the cast fails and the catch below falls back
            // to a fresh record.
            record.mReadNewsIds = (HashSet<Integer>) ois.readObject();
            ois.close();
            // A saved record is reused only if its date is not earlier than today, so a record
            // from a past day is dropped together with its read ids.
            if (!TextUtils.isEmpty(record.mDate) &&
                    DateTimeUtils.getTodayYYYYMMDD().compareTo(record.mDate) <= 0 &&
                    record.mReadNewsIds != null) {
                needNewRecord = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (needNewRecord) {
            record.mDate = DateTimeUtils.getTodayYYYYMMDD();
            record.mReadNewsIds = new HashSet<Integer>();
        }
        
        sNewsStatusRecord = record;
    }
    
    /*
     * Mark news to haven been read.
     * Mark should only happen when the news delivery date is newer than the previous one,
     * otherwise it means the news had previously been read.
     */
    public static void markNewsRead(Context context, int newsId, String date) {
        loadStatusRecord(context);
        int compareResult = date.compareTo(sNewsStatusRecord.mDate);
        // A date older than the stored one is treated as read already, so nothing is recorded.
        if (compareResult < 0) {
            // Do nothing
        } else if (compareResult > 0) {
            sNewsStatusRecord.mDate = date;
            sNewsStatusRecord.mReadNewsIds.clear();
            sNewsStatusRecord.mReadNewsIds.add(newsId);
            saveStatusRecord(context);
        } else {
            // The file is written only when the id is new, so repeated calls for the same news do
            // not rewrite it.
            if (!sNewsStatusRecord.mReadNewsIds.contains(newsId)) {
                sNewsStatusRecord.mReadNewsIds.add(newsId);
                saveStatusRecord(context);
            }
        }
    }
    
    /*
     * Save news read status to file.
     */
    private static void saveStatusRecord(Context context) {
        try {
            // The whole file is rewritten with the date first and then the id set, the order
            // loadStatusRecord reads them in.
            FileOutputStream fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(sNewsStatusRecord.mDate);
            oos.writeObject(sNewsStatusRecord.mReadNewsIds);
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
