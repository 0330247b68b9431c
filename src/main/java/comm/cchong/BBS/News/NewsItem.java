/*
 * One article row, parsed from the news and food list replies and from the detail reply's info
 * field. Each public field is filled from the JSON key named in its annotation.
 */
package comm.cchong.BBS.News;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class NewsItem extends JSONableObject {
	
	@JSONDict(key = "info_id")
	public String info_id;
	
	@JSONDict(key = "info_title")
	public String info_title;
	
	@JSONDict(key = "info_titleimg")
	public String info_titleimg;
	
	@JSONDict(key = "info_abstract")
	public String info_abstract;
	
	@JSONDict(key = "info_content")
	public String info_content;
	
	@JSONDict(key = "info_source")
	public String info_source;
	
	/**
	 * Defaults to 0. A value of 1 marks a pinned item, and the list cell hides the time for it.
	 */
	@JSONDict(key = "info_top")
	public int info_top = 0;
	
	@JSONDict(key = "info_date")
	public String info_date;
	
	@JSONDict(key = "info_pageview")
	public String info_pageview;
	
	@JSONDict(key = "info_status")
	public String info_status;
	
	@JSONDict(key = "info_comment_number")
	public String info_comment_number;
	
	@JSONDict(key = "info_support_number")
	public String info_support_number;
	
	@JSONDict(key = "info_author")
	public String info_author;
}
