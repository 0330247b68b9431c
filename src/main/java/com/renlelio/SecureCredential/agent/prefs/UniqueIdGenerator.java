/*
 * Provides one shared generator, created from the first non-null context, whose generateSid builds
 * request serial numbers from the current time and a random number.
 */
package com.renlelio.SecureCredential.agent.prefs;

import android.content.Context;

import com.renlelio.SecureCredential.agent.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UniqueIdGenerator {
	private Context context;
	private String logTag = "SIDUnique_Tag.java";
	private static UniqueIdGenerator instance = null; 

	private UniqueIdGenerator(Context ctx) {
		context = ctx;
		context.getSharedPreferences("SOFTSIMPrefsFile", Context.MODE_PRIVATE);
	}

	public static UniqueIdGenerator getInstance(Context ctx) {
        if (ctx == null) {
        	return null;
        }
        
		if (instance == null) {
			instance = new UniqueIdGenerator(ctx);
		}
		return instance;
	}

	public synchronized String generateSid(String strAppid) 
	{
		// Digits in a SimpleDateFormat pattern are literal text, so a random value of 0.0423
		// appends 42300, unpadded, after the 14-digit timestamp.
		SimpleDateFormat myFmt = new SimpleDateFormat("yyyyMMddHHmmss"+ (int)(Math.random()*1000000));
		String strResult = myFmt.format(new Date());
		
		Logger.log(logTag, "SIDUnique result:" + strResult, "D");

		return strResult;
	}
}
