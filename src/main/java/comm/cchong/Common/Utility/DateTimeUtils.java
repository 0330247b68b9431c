/*
 * Converts timestamps and date strings into display text and day counts. The getDisplayedTimestamp
 * family sorts the gap between two epoch-millisecond times into relative Chinese phrases or short
 * dates. Its String overloads parse first and return the input unchanged if parsing fails.
 * Formatters are held per thread through the ThreadLocal subclasses, except the two static ones
 * and those created per call.
 */
package comm.cchong.Common.Utility;

import android.content.Context;

import comm.cchong.BreathRatePro.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateTimeUtils {
	private static final long ONE_MINUTE = 1000 * 60;
	private static final long ONE_HOUR = ONE_MINUTE * 60;
	private static final long ONE_DAY = ONE_HOUR * 24;
	private static final long ONE_WEEK = ONE_DAY * 7;
	/**
	 * A month is taken as 30 days and a year as 365, so the bucket edges ignore real calendar
	 * lengths.
	 */
	private static final long ONE_MONTH = ONE_DAY * 30;
	private static final long ONE_YEAR = ONE_DAY * 365;
	
	/**
	 * Each ThreadLocal builds its SimpleDateFormat on a thread's first get(), giving every thread
	 * its own instance of that mutable class.
	 */
	private static ThreadLocal<SimpleDateFormat> SDF_YYYY_MM_DD_HH_MM_SS = new YyyyMmDdHhMmSsFormatThreadLocal();
	private static ThreadLocal<SimpleDateFormat> SDF_YYYY_MM_DD = new YyyyMmDdFormatThreadLocal();
	private static ThreadLocal<SimpleDateFormat> SDF_MM_DD = new MmDdFormatThreadLocal();
	private static ThreadLocal<SimpleDateFormat> SDF_MM_DD_YYYY = new MmDdYyyyFormatThreadLocal();
	
	private static final SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final SimpleDateFormat formatForHour=new SimpleDateFormat("HH");
	
	public static int calculateLastDays(String endDay){
		int days = 0;
		try{
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
			long time1=sdf.parse(endDay).getTime();
	        // Formatting and then parsing today's date drops the time of day, so both values are
	        // local midnights.
	        long time2=sdf.parse(sdf.format(new Date())).getTime();
	        
	        // The whole-day difference plus one counts the end day inclusively. An endDay equal to
	        // today gives 1, tomorrow gives 2 and yesterday gives 0; unparseable input also leaves
	        // 0.
	        days=(int)((time1-time2)/(1000 * 3600 * 24)+1);
		}catch(Exception e){
			Logger.debug(e);
		}
        
        return days;
	}
	
	public static long getCurrentTimeMillis(){
		return System.currentTimeMillis();
	}
	
	public static String getDisplayedTimestamp(long nowTimestamp, long thenTimestamp){
		long diff = nowTimestamp - thenTimestamp;
		String display;
		
		// A negative diff (then after now) also lands here. Buckets use integer division, so 90
		// minutes shows 1小时前 and 10 days shows 1周前. From 30 days on, the date itself is shown,
		// with the year only past 365 days.
		if (diff < ONE_MINUTE) {
			display = "刚刚";
		} else if (diff < ONE_HOUR) {
			display = diff / ONE_MINUTE + "分钟前";
		} else if (diff < ONE_DAY) {
			display = diff / ONE_HOUR + "小时前";
		} else if (diff < ONE_WEEK) {
			display = diff / ONE_DAY + "天前";
		} else if (diff < ONE_MONTH) {
			display = diff / ONE_WEEK + "周前";
		} else if (diff < ONE_YEAR) {
			display = getTimestampMMdd(thenTimestamp);
		} else {
			display = getTimestampMmDdYyyy(thenTimestamp);
		}
		
		return display;
	}
	
	public static String getDisplayedTimestamp(long nowTimestamp, String thenTimestampStr){
		
		try {
			// The string has no time part, so it parses to local midnight and the gap is measured
			// from the start of that day.
			long thenTimestamp = SDF_YYYY_MM_DD.get().parse(thenTimestampStr).getTime();
			return getDisplayedTimestamp(nowTimestamp, thenTimestamp);
		} catch (Exception e) {
		}
		return thenTimestampStr;
	}
	
	public static String getDisplayedTimestamp2(long nowTimestamp, String thenTimestampStr){
		try {
			long thenTimestamp = SDF_YYYY_MM_DD_HH_MM_SS.get().parse(thenTimestampStr).getTime();
			return getDisplayedTimestamp(nowTimestamp, thenTimestamp);
		} catch (Exception e) {
		}
		return thenTimestampStr;
	}
	
	public static String getDisplayedTimestamp2(long nowTimestamp, long thenTimestamp){
		Date dateNow=new Date(nowTimestamp);
		Date dateThen=new Date(thenTimestamp);
		
		// Only a same-day match shows the clock time as "HH:mm". Every other case, same year or
		// not, shows month and day without the year.
		if(dateNow.getYear()==dateThen.getYear()){		// 同年
			if(dateNow.getMonth()==dateThen.getMonth()&&dateNow.getDate()==dateThen.getDate()){	// 同月同日(日期相同)
			    SimpleDateFormat new_format=new SimpleDateFormat("HH:mm");
			    return new_format.format(dateThen);
			}else{
				SimpleDateFormat new_format=new SimpleDateFormat("M月d日");
			    return new_format.format(dateThen);
			}
		}else{
			SimpleDateFormat new_format=new SimpleDateFormat("M月d日");
		    return new_format.format(dateThen);
		}
	}
	
	public static String getHourOfSystemTime(Date currentTime){
		return formatForHour.format(currentTime);
	}
	
	public static String getRelativeTimeRepresentation(Context context, Date thenTimestamp) {
		Date now = new Date();
		// interval is in seconds. The local constants below are also in seconds and shadow the
		// millisecond fields of the class.
		long interval = (now.getTime() - thenTimestamp.getTime()) / 1000;		// in second
		long ONE_MINUTE = 60;
		long ONE_HOUR = ONE_MINUTE * 60;
		long ONE_DAY = ONE_HOUR * 24;
		long THREE_DAYS = ONE_DAY * 3;
		
		String display;
		
		if (interval < ONE_MINUTE) {			
			display = context.getString(R.string.just_now);
		} else if (interval < ONE_HOUR) {
			display = String.format(context.getString(R.string.minutes_ago), interval / ONE_MINUTE);
		} else if (interval < ONE_DAY) {
			display = String.format(context.getString(R.string.hours_ago), interval / ONE_HOUR);
		} else if (interval < THREE_DAYS) {
			// (interval / ONE_HOUR) / 24 gives whole days, so 50 hours shows as 2 days.
			display = String.format(context.getString(R.string.days_ago), (interval / ONE_HOUR) / 24);
		} else {
			// At three days or more, the shared static formatter prints the full "yyyy-MM-dd
			// HH:mm:ss" time.
			display = format.format(thenTimestamp);
		}
		
		return display;
	}
	public static String getTimestampMMdd(long timestamp) {
		return SDF_MM_DD.get().format(new Date(timestamp));
	}
	
	public static String getTimestampMmDdYyyy(long timestamp) {
		return SDF_MM_DD_YYYY.get().format(new Date(timestamp));
	}
	
	public static int getTodayInt(){
		Date d = new Date();
		return d.getYear() * 10000 + d.getMonth() * 100 +d.getDate();
	}
	
	public static String getTodayYYYYMMDD(){
		return SDF_YYYY_MM_DD.get().format(new Date(getCurrentTimeMillis()));
	}
	
	/**
	 * year is counted from 1900 and month is zero-based, matching Date.getYear and Calendar
	 * months.
	 */
	public static long getUTCOfLocalDateTime(int year, int month, int day, int hour, int min, int sec, int ms){
		java.util.Calendar c =  java.util.Calendar.getInstance();
		c.set(1900 + year, month, day, hour, min, sec);
		long timestamp = c.getTime().getTime();
		// Calendar.set leaves the current millisecond field in place, so the leftover milliseconds
		// are subtracted and ms is added. A time ending in 123 ms with ms 0 lands on a whole
		// second.
		long hs = timestamp % 1000;
		timestamp = timestamp - hs + ms;
		return timestamp;
	}
}
