/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex.
 */
package comm.cchong.G7Annotation.Utils;

import java.security.MessageDigest;

public class StringUtils
{
	public static String md5(String str)
	{
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into an int from 0 to 255; for example, byte -1
				// becomes "ff". The full result is 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// If hashing fails, the result is the decimal String.hashCode instead of a hex digest.
			return String.valueOf(str.hashCode());
		}
	}
}
