/*
 * One comment on an article, parsed from the detail reply. It includes the comment it answers (the
 * at_ fields) and the poster's nickname and photo.
 */
package comm.cchong.BBS.News;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class NewsReply extends JSONableObject {
	
	@JSONDict(key = "comment_id")
	public int comment_id;

	@JSONDict(key = "user_id")
	public String user_id;
	
	@JSONDict(key = "content")
	public String content;
	
	/**
	 * Reads the same JSON key, content, as the field above.
	 */
	@JSONDict(key = "content")
	public String itemContent;
	
	@JSONDict(key = "comment_date")
	public String comment_date;
	
	@JSONDict(key = "at_id")
	public String atUseiID;
	
	@JSONDict(key = "at_content")
	public String atUserContent;
	
	@JSONDict(key = "at_nickname")
	public String atNickName;
	
	@JSONDict(key = "at_username")
	public String atUserName;
	
	@JSONDict(key = "at_date")
	public String atDate;
	
	@JSONDict(key = "Nickname")
	public String Nickname;
	
	@JSONDict(key = "Photo")
	public String Photo;
	
	@JSONDict(key = "comment_order")
	public int comment_order;
	
	@JSONDict(key = "comment_support_number")
	public int comment_support_number;
	
	/**
	 * Has no annotation, so parsing leaves it at false.
	 */
	public boolean isSofa = false;
	
}
