/*
 * Top-level list reply: the message, a status kept as a string, and the page of NewsItem rows
 * under key res that NewsListFragment reads.
 */
package comm.cchong.BBS.News;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class NewsListResponse extends JSONableObject {
	@JSONDict(key="msg")
	public String errMsg;
	
	@JSONDict(key="status")
	public String status;
	
	@JSONDict(key="res")
	public ArrayList<NewsItem> results;
}
