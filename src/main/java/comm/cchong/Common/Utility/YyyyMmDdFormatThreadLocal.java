/*
 * Gives each thread its own "yyyy-MM-dd" SimpleDateFormat, built on that thread's first get().
 */
package comm.cchong.Common.Utility;

import java.text.SimpleDateFormat;

final class YyyyMmDdFormatThreadLocal extends ThreadLocal<SimpleDateFormat>{
	private static SimpleDateFormat createYyyyMmDdFormat(){
		return new SimpleDateFormat("yyyy-MM-dd");
	}
	
	@Override
	protected final SimpleDateFormat initialValue(){
		return createYyyyMmDdFormat();
	}
}
