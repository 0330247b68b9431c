/*
 * Holds the parsed detail body: the article under key info and its comment list under key
 * comments.
 */
package comm.cchong.BBS.News;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class NewsDetailData extends JSONableObject {
	@JSONDict(key="info")
	public NewsItem topic;
	
	@JSONDict(key="comments")
	public ArrayList<NewsReply> replys;
}
