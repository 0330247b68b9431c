/*
 * Gives each thread its own "MM/dd" SimpleDateFormat, built on that thread's first get().
 */
package comm.cchong.Common.Utility;

import java.text.SimpleDateFormat;

final class MmDdFormatThreadLocal extends ThreadLocal<SimpleDateFormat>{
	private static SimpleDateFormat createMmDdFormat(){
		return new SimpleDateFormat("MM/dd");
	}
	
	@Override
	protected final SimpleDateFormat initialValue(){
		return createMmDdFormat();
	}
}
