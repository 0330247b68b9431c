/*
 * Static helpers that format forum data for display. They mask a user's display name, turn a
 * "yyyy-MM-dd HH:mm:ss" timestamp into an elapsed-time phrase or an under-a-day check, and guess
 * from a name whether it refers to an image.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Namespace BBS
 * 格式化帖子内容
 */
public final class BBSTextUtils {

    /**
     * 处理姓名格式：有realName时显示为"realName(*末两位)"，否则显示为"*********末两位"
     */
    public static String getDisplayName(String displayName, String realName) {
        // Display names that are null or shorter than three characters give an empty string.
        // Example: "13812345678" with no real name gives "*********78"; with real name "Ann" it
        // gives "Ann(*78)".
        String name = "";

        if (!TextUtils.isEmpty(displayName) && displayName.length() >= 3) {
            if (TextUtils.isEmpty(realName)) {
                name += "";
                name += "*********";
                name += displayName.substring(displayName.length() - 2, displayName.length());
            } else {
                name += realName;
                name += "(";
                name += "*";
                name += displayName.substring(displayName.length() - 2, displayName.length());
                name += ")";
            }
        }

        return name;
    }

    /**
     * 返回可读性更好的时间，例如“3分钟前”
     */
    public static String getDistTime(Context context, String startTime) {
        String timeDiff = "";

        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            Date date = sd.parse(startTime);
            // The difference is split into whole days plus the remaining hours, minutes and
            // seconds, and only the largest non-zero unit is shown. For example, 90 minutes gives
            // day 0, hour 1 and min 30, so the result is "1 " plus the hours-ago text. A zero or
            // future difference, or a parse failure, returns an empty string. Parsing uses the
            // device's default time zone.
            long l = now.getTime() - date.getTime();
            long day = l / (24 * 60 * 60 * 1000);
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            if (day > 0) {
                timeDiff += day + " " + context.getString(R.string.bbs_date_days_ago);
            } else if (hour > 0) {
                timeDiff += hour + " " + context.getString(R.string.bbs_date_hours_ago);
            } else if (min > 0) {
                timeDiff += min + " " + context.getString(R.string.bbs_date_minutes_ago);
            } else if (s > 0) {
                timeDiff += s + " " + context.getString(R.string.bbs_date_seconds_ago);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return timeDiff;
    }

    public static boolean isNewsNew(String startTime) {
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            Date date = sd.parse(startTime);
            long l = now.getTime() - date.getTime();
            long day = l / (24 * 60 * 60 * 1000);
            // True for anything under 24 hours old, including times in the future; a parse failure
            // returns false.
            if (day < 1) {
                return true;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return false;
    }

    /**
     * 判断是否是已知图片格式
     */
    public static boolean isStringImageFileName(String name) {
        // A plain substring test on eight fixed spellings, so the text may appear anywhere in the
        // name, while mixed case such as "Jpg" does not match.
        return !TextUtils.isEmpty(name) && (name.contains("jpg") || name.contains("JPG") || name.contains("PNG") || name.contains("png") || name.contains("GIF") || name.contains("gif") || name.contains("BMP") || name
                .contains("bmp"));
    }
}
