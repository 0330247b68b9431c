/*
 * JSON result for UrlQueryOperation: the annotations map the "status" and "msg" keys to public
 * fields, and it keeps the operation that created it.
 */
package comm.cchong.PersonCenter.link;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class RegIdResponse extends JSONableObject {
	@JSONDict(key = "status")
	public String status;
	@JSONDict(key = "msg")
	public String msg;

	final UrlQueryOperation owner;

	public RegIdResponse(UrlQueryOperation owner2) {
		owner = owner2;
	}

}
