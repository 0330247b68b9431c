/*
 * Lazily created singleton through which every push class logs. log discards each message, and
 * getLogFile creates pushClient/ under external storage and returns the log.txt file inside it.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

public final class PushLogger
{
    private static PushLogger instance = null;
    
	private FileWriter fileWriter;
	
	private PushLogger()
	{
		
	}
	
	public static PushLogger getInstance()
	{
		if (instance == null)
		{
			instance = new PushLogger();
		}
		
		return instance;
	}
	
	static private File getLogFile()
	{
		String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pushClient/";
		File fileDir = new File(baseDir);
		fileDir.mkdirs();
		
		return new File(baseDir + "log.txt");
	}
	
	public void log(String s)
	{
	    // ignore all log message.
	}
}
