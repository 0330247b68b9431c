/*
 * Parsed reply of a like request: whether the server accepted it (key succeed) and its message.
 */
package comm.cchong.BBS;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FavorResult extends JSONableObject {

	@JSONDict(key = "succeed")
	public boolean isSuccess;

	@JSONDict(key = "msg")
	public String msg;
}
