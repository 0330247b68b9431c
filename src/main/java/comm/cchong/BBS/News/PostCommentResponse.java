/*
 * Result of posting a comment: a status string, the server message, and whether coins were
 * granted. Defaults make missing keys read as empty or false, and the object also keeps the
 * request that produced it.
 */
package comm.cchong.BBS.News;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PostCommentResponse extends JSONableObject {
	@JSONDict(key = "status")
	public String status = "";

	@JSONDict(key = "msg")
	public String msg = "";

	@JSONDict(key = "hadAddCoin")
	public boolean hadAddCoin = false;

	final PostCommentRequest request;
	
	public PostCommentResponse(PostCommentRequest request) {
		this.request = request;
	}
}
