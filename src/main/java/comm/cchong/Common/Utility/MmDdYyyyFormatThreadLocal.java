/*
 * Gives each thread its own "MM/dd/yyyy" SimpleDateFormat, built on that thread's first get().
 */
package comm.cchong.Common.Utility;

import java.text.SimpleDateFormat;

final class MmDdYyyyFormatThreadLocal extends ThreadLocal<SimpleDateFormat>{
	private static SimpleDateFormat createMmDdYyyyFormat(){
		return new SimpleDateFormat("MM/dd/yyyy");
	}
	
	@Override
	protected final SimpleDateFormat initialValue(){
		return createMmDdYyyyFormat();
	}
}
