/*
 * Holds one cookie's id, name and value; decryptCookieValue drops four characters from each end of
 * a value.
 */
package comm.cchong.account;

public final class CookieItem {
	public int ID = -1;
	public String name = "";
	public String value = "";
	
	public CookieItem() {
	}
	
	public static final String decryptCookieValue(String cookievalue) {
		return cookievalue.substring(4,cookievalue.length()-4);
	}
}
