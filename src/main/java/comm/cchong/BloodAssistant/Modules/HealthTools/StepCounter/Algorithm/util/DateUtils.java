/*
 * Parses year-month-day strings into Calendar objects, formats Calendar objects back into strings,
 * and counts whole days between two dates. getCalendarFromYMD is the parsing step for the string
 * overloads. It returns null when nothing matches, and getDayInterval(String, String) passes that
 * null straight on, so it throws NullPointerException when it reads the time.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DateUtils {
    public static String convertCalendarYMD2MD(String strYMD) {
        String ret = "";

        Calendar c = getCalendarFromYMD(strYMD);
        if (c != null) {
            ret = getCalendarStrMD(c);
        }

        return ret;
    }

    /**
     * Returns true from 21:00 until midnight, local time.
     */
    public static boolean atNine() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 21;
    }

    /**
     * find() takes the first digits-dash-digits-dash-digits run anywhere in the string, so any
     * text around it is ignored. The month is made 0-based for Calendar, and the hours and minutes
     * stay at the current moment.
     */
    public static Calendar getCalendarFromYMD(String strYMD) {
        Pattern pattern = Pattern.compile("(\\d+)-(\\d+)-(\\d+)");
        Matcher matcher = pattern.matcher(strYMD);
        if (matcher.find()) {
            Calendar date = Calendar.getInstance();
            int year = Integer.parseInt(matcher.group(1));
            int month = Integer.parseInt(matcher.group(2)) - 1;
            int day = Integer.parseInt(matcher.group(3));
            date.set(Calendar.YEAR, year);
            date.set(Calendar.MONTH, month);
            date.set(Calendar.DAY_OF_MONTH, day);
            return date;
        }

        return null;
    }

    public static String getCalendarStrMD(Calendar c) {
        // Calendar months are 0-based, hence the +1. Month and day are not padded here.
        return String.format(Locale.getDefault(), "%d月%d日", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static String getCalendarStrYMD(Calendar c) {
        return String.format(Locale.getDefault(), "%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static int getDayInterval(String from, String to) {
        return getDayInterval(getCalendarFromYMD(from), getCalendarFromYMD(to));
    }

    /**
     * Each instant is floored to whole days since the epoch, measured in UTC, before subtracting.
     * For example, 1.9 days minus 0.2 days of millis gives 1 - 0 = 1.
     */
    public static int getDayInterval(Calendar from, Calendar to) {
        return (int)(to.getTimeInMillis() / MILLIS_OF_DAY - from.getTimeInMillis() / MILLIS_OF_DAY);
    }

    public static String getServerStrYMD(Calendar c) {
        return String.format(Locale.getDefault(), "%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The comparison is an exact string match against the zero-padded form, so an unpadded string
     * such as one with a single-digit month never counts as today.
     */
    public static boolean isTodayYMD(String ymd) {
        return getCalendarStrYMD(Calendar.getInstance()).equals(ymd);
    }

    /**
     * 86,400,000, which fits in an int.
     */
    private static final int MILLIS_OF_DAY = 1000 * 60 * 60 * 24;
}
