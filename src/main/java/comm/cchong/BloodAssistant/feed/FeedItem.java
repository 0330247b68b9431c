/*
 * Holder for one parsed feed entry; a field stays null when its element is missing or empty.
 */
package comm.cchong.BloodAssistant.feed;

public final class FeedItem {
	public String nick;
	public String portrait;
	public String content;
	public String picture;
}
