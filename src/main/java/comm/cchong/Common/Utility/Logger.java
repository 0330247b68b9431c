/*
 * Three ways to log: debug writes to Log.d, and logFlurry writes an event with key=value pairs at
 * info level. fileLog appends timestamped lines to app.log in the app's files directory. All three
 * use the tag "BloodApp", and a failed file write falls back to debug.
 */
package comm.cchong.Common.Utility;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志：调试输出、事件统计(logFlurry)和写入应用目录的文件日志
 */
public class Logger {
    private static final String TAG = "BloodApp";
    private static final String LOG_FILE = "app.log";

    public static void debug(Object log) {
        // A Throwable logs its stack trace with an empty message, and null logs nothing.
        if (log instanceof Throwable) {
            Log.d(TAG, "", (Throwable) log);
        } else if (log != null) {
            Log.d(TAG, log.toString());
        }
    }

    /**
     * 统计事件，参数为成对的key、value
     */
    public static void logFlurry(String event, String... keyValues) {
        StringBuilder sb = new StringBuilder(event);
        // Pairs are read while i+1 is in range, so a trailing key without a value is dropped:
        // ("e","a","1","b") logs "e a=1".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.i(TAG, sb.toString());
    }

    public static synchronized void fileLog(Context context, String msg) {
        try {
            // Append mode grows the file across calls, and synchronized keeps this process's lines
            // from interleaving.
            FileWriter writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE), true);
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + msg + "\n");
            writer.close();
        } catch (Exception e) {
            debug(e);
        }
    }
}
