/*
 * Routes a debug object by kind: a Throwable is rendered into its full stack trace text through a
 * StringWriter, any other object is turned into its string, and null is ignored.
 */
package comm.cchong.G7Annotation.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils
{
	private static final String TAG = LogUtils.class.getSimpleName();

	public static void debug(Object log)
	{
		debug(TAG, log);
	}

	private static String getExceptionStackTraceMessage(Throwable ex)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		return sw.toString();
	}

	private static void debug(String tag, Object log)
	{
		if (log != null) {
			if ((log instanceof Throwable))
				debug(tag, (Throwable)log);
			else
				log.toString();
		}
	}

	private static void debug(String tag, Throwable log)
	{
		getExceptionStackTraceMessage(log);
	}
}
