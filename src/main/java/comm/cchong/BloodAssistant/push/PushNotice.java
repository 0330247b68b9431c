/*
 * Body of an emergency call push (type 24), parsed by PushMessage.getBody into public id, title
 * and message fields.
 */
package comm.cchong.BloodAssistant.push;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class PushNotice extends JSONableObject {
	@JSONDict(key = "id")
	public String id;

	@JSONDict(key = "title")
	public String title;

	@JSONDict(key = "msg")
	public String msg;
}
