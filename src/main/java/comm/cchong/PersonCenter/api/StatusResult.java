/*
 * Maps the plain status and msg fields of a reply; the change-password request parses its response
 * into this.
 */
package comm.cchong.PersonCenter.api;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class StatusResult extends JSONableObject {
	
	@JSONDict(key = "status")
	public String status;
	
	@JSONDict(key = "msg")
	public String msg;
}
