/*
 * Top-level detail reply: the server message, a status flag read as a boolean, and the
 * article-plus-comments body under key res.
 */
package comm.cchong.BBS.News;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class NewsDetailResponse extends JSONableObject {
	@JSONDict(key="msg")
	public String msg;
	
	@JSONDict(key="status")
	public boolean isSuccess;
	
	@JSONDict(key="res")
	public NewsDetailData result;
}
