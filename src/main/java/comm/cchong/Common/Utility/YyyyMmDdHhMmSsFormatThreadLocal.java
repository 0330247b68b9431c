/*
 * Gives each thread its own "yyyy-MM-dd HH:mm:ss" SimpleDateFormat, built on that thread's first
 * get().
 */
package comm.cchong.Common.Utility;

import java.text.SimpleDateFormat;

final class YyyyMmDdHhMmSsFormatThreadLocal extends ThreadLocal<SimpleDateFormat>{
	private static SimpleDateFormat createYyyyMmDdHhMmSsFormat(){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
	
	@Override
	protected final SimpleDateFormat initialValue(){
		return createYyyyMmDdHhMmSsFormat();
	}
}
