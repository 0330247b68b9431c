/*
 * Holds the parsed reply: the text under "content" and the error number under "errno".
 */
package comm.cchong.news;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class NewsTagResult extends JSONableObject {

	@JSONDict(key="content")
	public String content;
	@JSONDict(key="errno")
	public int errorNo;
}
